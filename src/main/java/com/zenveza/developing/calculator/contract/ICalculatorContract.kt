/*
 * Calculator contract: the presenter takes one key press per call, and the view only displays the
 * resulting text.
 */
package com.zenveza.developing.calculator.contract

interface ICalculatorContract {
    interface Presenter {
        fun setNumber(number: Int)
        fun setPoint()
        fun division()
        fun addition()
        fun multiplication()
        fun substraction()
        fun clear()
        fun calculate()
    }
    interface View {
        fun showResult(result: String)
    }
}
