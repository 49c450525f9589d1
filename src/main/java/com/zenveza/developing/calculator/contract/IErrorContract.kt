/*
 * Error screen contract: the presenter offers frOnCreated and tryConnection, and the view shows
 * the game or a message.
 */
package com.zenveza.developing.calculator.contract

interface IErrorContract {
    interface View {
        fun showGame()
        fun showMessage()
    }
    interface Presenter {
        fun frOnCreated()
        fun tryConnection()
    }
}
