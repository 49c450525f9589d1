package com.zenveza.developing.calculator

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: Robolectric, the host here, opens the app and this prints the screen
 * that shows and the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val screen = launch().shownFragment()!!
        println("Screen: ${screen.javaClass.simpleName}")
        printTexts(screen.view!!)
    }

    private fun printTexts(view: View) {
        if (view is TextView) println("  \"${view.text}\"")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
