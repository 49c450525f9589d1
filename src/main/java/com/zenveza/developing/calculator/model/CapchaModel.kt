/*
 * Holds a four-slot numeric captcha entry, where -1 marks an empty slot.
 */
package com.zenveza.developing.calculator.model

class CapchaModel {
    val inputCount: Int
        get() = 4
    val mInputChars = ArrayList<Int>()

    init {
        // -1 marks an empty input slot
        for (i in 0 until inputCount) {
            mInputChars.add(-1)
        }
    }

    /**
     * The digit goes into the first empty slot and is dropped once all four slots are filled.
     */
    fun setNumber(number: Int) {
        for (i in 0 until mInputChars.size) {
            if (mInputChars[i] == -1) {
                mInputChars[i] = number
                break
            }
        }
    }

    /**
     * Empty slots print as '-1', so [3, -1, -1, -1] gives '3-1-1-1'.
     */
    fun inputToString(): String {
        var res = ""
        for (i in 0 until mInputChars.size) {
            res += mInputChars[i]
        }
        return res
    }
}
