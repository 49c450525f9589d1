/*
 * Negative token codes for CalculatorModel, which can never collide with the digits 0 to 9.
 */
package com.zenveza.developing.calculator.model

class Constants {
    companion object {

        val POINT = -1
        val DIVISION = -2
        val ADDITION = -3
        val MULTIPLICATION = -4
        val SUBSTRACT = -5
    }
}
