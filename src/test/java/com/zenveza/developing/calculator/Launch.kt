package com.zenveza.developing.calculator

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the manifest's launcher activity as the launcher would, and runs what it posted.
 */
fun launch(): AppCompatActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

fun AppCompatActivity.shownFragment(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.fl_main_frames)
