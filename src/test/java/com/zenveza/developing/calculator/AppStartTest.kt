package com.zenveza.developing.calculator

import android.content.Context
import android.support.v4.app.Fragment
import org.junit.Assert.assertEquals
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
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(launch().shownFragment() is CapchaFragment)
        // the analytics auto tracking that App.onCreate enabled saw MainActivity resume
        assertTrue(ShadowLog.getLogsForTag("YandexMetrica").any { it.msg.contains("MainActivity resumed") })
    }

    @Test
    fun savedFlagOpensTheGame() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.calc_pref), Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.calc_has_info), true).commit()
        assertTrue(launch().shownFragment() is GameFragment)
    }
}
