/*
 * Builds an integer expression token by token and evaluates it. Each setter appends one token to
 * mChars and mirrors it in mResult. Digits are stored as themselves, and the point and operators
 * as negative codes. Before a point or operator is added, checkLastOperation rejects it at the
 * start of the expression or directly after another one. calculate splits the tokens into mNumbers
 * and mOperations, folds them from left to right and then clears all state.
 */
package com.zenveza.developing.calculator.model

import com.zenveza.developing.calculator.model.Constants.Companion.ADDITION
import com.zenveza.developing.calculator.model.Constants.Companion.DIVISION
import com.zenveza.developing.calculator.model.Constants.Companion.MULTIPLICATION
import com.zenveza.developing.calculator.model.Constants.Companion.POINT
import com.zenveza.developing.calculator.model.Constants.Companion.SUBSTRACT

class CalculatorModel {
    var mResult: String = ""
    private val mChars = ArrayList<Int>()
    /**
     * mNumbers and mOperations are filled only inside calculate and are emptied by the clear at
     * its end.
     */
    private val mNumbers = ArrayList<Int>()
    private val mOperations = ArrayList<Int>()


    fun setNumber(number: Int) {
        mResult += number.toString()
        mChars.add(number)
    }

    fun setPoints() {
        // Nothing is added when the expression is empty or already ends in a point or operator, so
        // pressing '-' after '5+' leaves '5+'.
        if (!checkLastOperation()) {
            mResult += "."
            mChars.add(POINT)
        }
    }

    fun setAddition() {
        if (!checkLastOperation()) {
            mResult += "+"
            mChars.add(ADDITION)
        }
    }

    fun setDivision() {
        if (!checkLastOperation()) {
            mResult += ":"
            mChars.add(DIVISION)
        }

    }

    fun setMultiplication() {
        if (!checkLastOperation()) {
            mResult += "*"
            mChars.add(MULTIPLICATION)
        }
    }

    fun setSubstract() {
        if (!checkLastOperation()) {
            mResult += "-"
            mChars.add(SUBSTRACT)
        }
    }

    fun clear() {
        mResult = ""
        mChars.clear()
        mNumbers.clear()
        mOperations.clear()
    }

    /**
     * The tokens for '12+3.7*2' give mNumbers [12, 3, 2] and mOperations [+, *]. The point stores
     * 3 and sets flagChar, so the '*' adds nothing for the 7, and the last digit adds 2. Folding
     * from left to right gives (12+3)*2 = 30, with no operator precedence.
     */
    fun calculate(): Int {
        if (mResult == "") return 0
        var firstIndex = 0
        // set after a point: the fractional digits up to the next operator are dropped
        var flagChar = false
        for (i in mChars.indices) {
            if (mChars[i] == POINT) {
                mNumbers.add(getIntegerPart(firstIndex, i - 1))
                firstIndex = i + 1
                flagChar = true
            } else if (mChars[i] == ADDITION) {
                if (flagChar) flagChar = false
                else mNumbers.add(getIntegerPart(firstIndex, i - 1))
                mOperations.add(ADDITION)
                firstIndex = i + 1
            } else if (mChars[i] == MULTIPLICATION) {
                if (flagChar) flagChar = false
                else mNumbers.add(getIntegerPart(firstIndex, i - 1))
                mOperations.add(MULTIPLICATION)
                firstIndex = i + 1
            } else if (mChars[i] == DIVISION) {
                if (flagChar) flagChar = false
                else mNumbers.add(getIntegerPart(firstIndex, i - 1))
                mOperations.add(DIVISION)
                firstIndex = i + 1
            } else if (mChars[i] == SUBSTRACT) {
                if (flagChar) flagChar = false
                else mNumbers.add(getIntegerPart(firstIndex, i - 1))
                mOperations.add(SUBSTRACT)
                firstIndex = i + 1
            } else {
                // A run of digits is flushed here only at the end of the tokens; inside the
                // expression, the operator or point after it flushes it.
                if (i == mChars.size - 1) mNumbers.add(getIntegerPart(firstIndex, i))
            }

        }

        var res = mNumbers[0]

        for (i in mOperations.indices) {
            // a missing operand (trailing operator) counts as 0
            var operand = 0

            try {
                operand = mNumbers[i + 1]
            } catch (e: IndexOutOfBoundsException) {

            }

            if (mOperations[i] == ADDITION)
                res += operand
            else if (mOperations[i] == DIVISION)
                // Int division truncates, so 7:2 gives 3. An operand of 0, including one from a
                // trailing ':', throws ArithmeticException before clear runs, and the tokens stay
                // in place.
                res /= operand
            else if (mOperations[i] == MULTIPLICATION)
                res *= operand
            else if (mOperations[i] == SUBSTRACT)
                res -= operand

        }
        clear()
        return res
    }

    /**
     * Joins the digit tokens from firstIndex to lastIndex inclusive as text and parses them, so
     * [1, 2] becomes 12. A run too long for Int throws NumberFormatException.
     */
    fun getIntegerPart(firstIndex: Int, lastIndex: Int): Int {
        var str = ""
        for (i in firstIndex..lastIndex) {
            str += mChars[i]
        }
        return str.toInt()
    }

    private fun checkLastOperation(): Boolean {
        return (mChars.isEmpty()
                || mChars.last() == POINT
                || mChars.last() == SUBSTRACT
                || mChars.last() == MULTIPLICATION
                || mChars.last() == DIVISION
                || mChars.last() == ADDITION)
    }
}
