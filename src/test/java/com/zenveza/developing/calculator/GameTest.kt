/*
 * Tests the game screen by calling, by hand, the WebViewClient that GameView installs, reached
 * through Robolectric's shadow WebView, which loads nothing. The activity starts with the saved
 * flag so the game screen shows at once. Each callback is followed by idling the main looper so
 * view and fragment changes take effect.
 */
package com.zenveza.developing.calculator

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import com.zenveza.developing.calculator.view.ErrorFragment
import com.zenveza.developing.calculator.view.GameFragment

@RunWith(RobolectricTestRunner::class)
class GameTest {
    private val activity = launch(savedFlag = true)
    private val game = activity.findViewById<WebView>(R.id.gv_game_main)

    private fun failLoading(message: String) {
        // This calls the deprecated four-argument form that GameView overrides; only the
        // description reaches the error screen.
        shadowOf(game).webViewClient.onReceivedError(game, -2, message, game.url)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun gamePageLoadsFromTheSetting() {
        assertEquals(activity.getString(R.string.game_url), shadowOf(game).lastLoadedUrl)
        assertTrue(game.settings.javaScriptEnabled)
        val spinner = activity.findViewById<View>(R.id.pb_game_load)
        assertEquals(View.VISIBLE, spinner.visibility)
        // Finishing the page hides the spinner through the view's closeLoad.
        shadowOf(game).webViewClient.onPageFinished(game, game.url)
        assertEquals(View.GONE, spinner.visibility)
    }

    @Test
    fun errorScreenShowsTheMessageAndRetries() {
        failLoading("net::ERR_CONNECTION_REFUSED")
        assertTrue(activity.shownFragment() is ErrorFragment)
        assertEquals("net::ERR_CONNECTION_REFUSED", activity.findViewById<TextView>(R.id.tv_error_message).text)
        activity.findViewById<View>(R.id.tv_error_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shownFragment() is GameFragment)
    }

    @Test
    fun backStepsThroughTheGameHistoryThenCloses() {
        // With two history entries the WebView can go back once, so the first back press steps
        // back in the page and the second, with no history left, finishes the activity.
        shadowOf(game).pushEntryToHistory("http://localhost:8080/1")
        shadowOf(game).pushEntryToHistory("http://localhost:8080/2")
        activity.onBackPressed()
        assertEquals(1, shadowOf(game).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
