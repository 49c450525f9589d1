package com.zenveza.developing.calculator.presenter

import com.zenveza.developing.calculator.contract.IMainContract

/**
 * Presenter для Acvtiviy;
 * @param mView контракт MainActivity;
 */
class MainPresenter(val mView: IMainContract.View) : IMainContract.Presenter {
    /**
     * Вызывается из Activty;
     */
    override fun acOnCreated() {
        // With saved info the captcha is skipped; otherwise it is shown first.
        if(mView.hasInfo()) mView.showGame()
        else mView.showCapcha()
    }
}
