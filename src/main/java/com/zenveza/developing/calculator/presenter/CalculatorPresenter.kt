package com.zenveza.developing.calculator.presenter

import com.zenveza.developing.calculator.contract.ICalculatorContract
import com.zenveza.developing.calculator.model.CalculatorModel

/**
 * Forwards each key to the model and redisplays the expression, or "0" while it is empty.
 */
class CalculatorPresenter(val mView: ICalculatorContract.View) : ICalculatorContract.Presenter {
    private val mModel = CalculatorModel()

    override fun setNumber(number: Int) {
        mModel.setNumber(number)
        if (mModel.mResult == "") mView.showResult("0")
        else mView.showResult(mModel.mResult)
    }

    override fun setPoint() {
        mModel.setPoints()
        if (mModel.mResult == "") mView.showResult("0")
        else mView.showResult(mModel.mResult)
    }

    override fun division() {
        mModel.setDivision()
        // An operator refused on an empty expression leaves mResult empty, so the display stays
        // "0".
        if (mModel.mResult == "") mView.showResult("0")
        else mView.showResult(mModel.mResult)
    }

    override fun addition() {
        mModel.setAddition()
        if (mModel.mResult == "") mView.showResult("0")
        else mView.showResult(mModel.mResult)
    }

    override fun multiplication() {
        mModel.setMultiplication()
        if (mModel.mResult == "") mView.showResult("0")
        else mView.showResult(mModel.mResult)
    }

    override fun substraction() {
        mModel.setSubstract()
        if (mModel.mResult == "") mView.showResult("0")
        else mView.showResult(mModel.mResult)
    }

    override fun clear() {
        mModel.clear()
        mView.showResult("0")
    }

    override fun calculate() {

        // The model clears itself after calculating, so the shown result does not feed the next
        // expression. A division by zero or an operand beyond Int range throws before that clear,
        // so the model is cleared here and an error is shown.
        try {
            mView.showResult(mModel.calculate().toString())
        } catch (e: ArithmeticException) {
            mModel.clear()
            mView.showResult("Ошибка")
        } catch (e: NumberFormatException) {
            mModel.clear()
            mView.showResult("Ошибка")
        }
    }
}
