package com.zenveza.developing.calculator.presenter

import com.zenveza.developing.calculator.contract.IGameContract

/**
 * Presenter начального фрагмента;
 * @param mView контракт фрагмента;
 */
class GamePresenter(val mView: IGameContract.View) : IGameContract.Presenter {
    /**
     * Вызывается из фрагмента;
     */
    override fun frOnCreated() {
        // On creation the only step is showing the game.
        mView.showGame()
    }
}
