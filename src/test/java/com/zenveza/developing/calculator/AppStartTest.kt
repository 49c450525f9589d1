/*
 * Checks the app's first screen through launch. A fresh start shows CapchaFragment and writes a
 * resume line through the analytics hook, while a stored captcha flag starts straight on
 * GameFragment.
 */
package com.zenveza.developing.calculator

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

import com.zenveza.developing.calculator.view.CapchaFragment
import com.zenveza.developing.calculator.view.GameFragment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsOnTheCaptcha() {
        // Robolectric builds the application class the manifest names, so this checks that App is
        // the one registered.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(launch().shownFragment() is CapchaFragment)
        // the analytics auto tracking that App.onCreate enabled saw MainActivity resume
        assertTrue(ShadowLog.getLogsForTag("YandexMetrica").any { it.msg.contains("MainActivity resumed") })
    }

    @Test
    fun savedFlagOpensTheGame() {
        assertTrue(launch(savedFlag = true).shownFragment() is GameFragment)
    }
}
