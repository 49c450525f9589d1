/*
 * Game screen contract: the presenter's single entry point is frOnCreated, and the view shows the
 * game, shows an error text, or closes loading.
 */
package com.zenveza.developing.calculator.contract

interface IGameContract {
    interface Presenter {
        fun frOnCreated()
    }
    interface View {
        fun showGame()
        fun showError(errorMessage: String)
        fun closeLoad()
    }
}
