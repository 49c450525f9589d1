/*
 * Plain JVM tests of CalculatorModel and CapchaModel. One calculator serves a whole test, so each
 * type call appends to what earlier calls left unless calculate ran in between.
 */
package com.zenveza.developing.calculator.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ModelsTest {
    private val calculator = CalculatorModel()

    private fun type(expression: String): CalculatorModel {
        // ':' stands for division, and any other character must be a digit or digitToInt throws.
        for (key in expression) when (key) {
            '.' -> calculator.setPoints()
            '+' -> calculator.setAddition()
            '-' -> calculator.setSubstract()
            '*' -> calculator.setMultiplication()
            ':' -> calculator.setDivision()
            else -> calculator.setNumber(key.digitToInt())
        }
        return calculator
    }

    @Test
    fun calculatorEvaluatesLeftToRightInIntegers() {
        // These checks share one model and pass only because calculate clears the expression after
        // each result.
        assertEquals(20, type("2+3*4").calculate())
        assertEquals(3, type("7:2").calculate())
        assertEquals(1, type("9-8").calculate())
        // the fraction after a point is dropped
        assertEquals(3, type("1.5+2").calculate())
        // a trailing operator takes 0 as its operand
        assertEquals(0, type("2*").calculate())
    }

    @Test
    fun calculatorRefusesAnOperatorOrPointWhereNoNumberEnds() {
        assertEquals("", type("+.").mResult)
        // '*' right after '+' and '.' right after an operator are both dropped, leaving 2+3.
        assertEquals("2+3", type("2+*.3").mResult)
    }

    @Test
    fun calculatorStartsAnewAfterEquals() {
        type("12+3").calculate()
        assertEquals("", calculator.mResult)
        assertEquals(5, type("5").calculate())
    }

    @Test
    fun capchaFillsSlotsInOrderAndIgnoresAFifthDigit() {
        val capcha = CapchaModel()
        capcha.setNumber(1)
        capcha.setNumber(9)
        // Slots that are still empty print as -1.
        assertEquals("19-1-1", capcha.inputToString())
        capcha.setNumber(2)
        capcha.setNumber(8)
        capcha.setNumber(7)
        assertEquals("1928", capcha.inputToString())
    }
}
