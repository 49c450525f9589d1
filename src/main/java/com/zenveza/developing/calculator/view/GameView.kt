package com.zenveza.developing.calculator.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zenveza.developing.calculator.R
import com.zenveza.developing.calculator.contract.IGameContract

/**
 * WebView with the game page, whose address is the string resource game_url.
 */
class GameView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Loads the game page and reports to the view when it has loaded or has failed to load.
     * @param view контракт фрагмента с игрой
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun showGame(view: IGameContract.View) {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String) {
                view.closeLoad()
            }

            // This form is called for the page itself only, not for the files it loads.
            @Suppress("OVERRIDE_DEPRECATION")
            override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
                view.showError(description)
            }
        }
        loadUrl(context.getString(R.string.game_url))
    }
}
