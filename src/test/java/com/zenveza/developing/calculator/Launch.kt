/*
 * Helpers shared by the Robolectric tests to start the app and to find the fragment it currently
 * shows.
 */
package com.zenveza.developing.calculator

import android.content.Context
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the manifest's launcher activity as the launcher would, and runs what it posted; with
 * savedFlag, the captcha was passed before.
 */
fun launch(savedFlag: Boolean = false): AppCompatActivity {
    val app = RuntimeEnvironment.getApplication()
    // commit writes synchronously, so the flag is stored before the activity reads it during
    // setup.
    if (savedFlag) app.getSharedPreferences(app.getString(R.string.calc_pref), Context.MODE_PRIVATE).edit()
        .putBoolean(app.getString(R.string.calc_has_info), true).commit()
    // Resolving the launcher intent from the manifest means no test has to name the start
    // activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/**
 * Returns whatever fragment sits in fl_main_frames, or null when none is attached.
 */
fun AppCompatActivity.shownFragment(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.fl_main_frames)
