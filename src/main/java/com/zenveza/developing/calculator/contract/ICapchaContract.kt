/*
 * Captcha screen contract: the presenter gets RecyclerViews and a Context to set up the input and
 * button lists, and the view offers two error messages, the game or calculator screen, and saving
 * info.
 */
package com.zenveza.developing.calculator.contract

import android.content.Context
import android.support.v7.widget.RecyclerView

interface ICapchaContract {
    interface View {
        fun showErrorCheck()
        fun showErrorInput()
        fun showGame()
        fun showCalculator()

        fun saveInfo()


    }
    interface Presenter {
        fun initInput(inputView: RecyclerView,context: Context)
        fun initBtn(btnView: RecyclerView, context: Context)
        fun calculate()
        fun goFurther()


    }
}
