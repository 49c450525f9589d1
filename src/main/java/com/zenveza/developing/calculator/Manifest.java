/*
 * Declares one permission-name string constant for other code to use.
 */
package com.zenveza.developing.calculator;

public final class Manifest {
    public final static class permission {
        /**
         * Compile-time constant, so callers inline it and must be recompiled after changes.
         */
        public static final String C2D_MESSAGE = "eloping.cacu.lator.permission.C2D_MESSAGE";
    }
}
