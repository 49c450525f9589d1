/*
 * Main screen contract: the view routes to the captcha or the game and reports hasInfo, and the
 * presenter starts from acOnCreated.
 */
package com.zenveza.developing.calculator.contract

interface IMainContract {
    interface View {
        fun showCapcha()
        fun showGame()
        fun hasInfo(): Boolean
    }
    interface Presenter {
        fun acOnCreated()
    }
}
