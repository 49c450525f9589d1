package com.zenveza.developing.calculator.presenter

import com.zenveza.developing.calculator.contract.IErrorContract

/**
 * Presenter для ошибкок
 * @property mView контракт ErrorFragment
 */
class ErrorPresenter(val mView: IErrorContract.View) : IErrorContract.Presenter {
    /**
     * Инициализация
     */
    override fun frOnCreated() {
        mView.showMessage()
    }

    /**
     * Повторная попытка: показ игры
     */
    override fun tryConnection() {
        // Retry checks nothing itself; it only asks the view to show the game.
        mView.showGame()
    }

}
