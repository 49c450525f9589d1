/*
 * Sets up OneSignal push notifications and AppMetrica analytics once per process, in onCreate
 * after the superclass call.
 */
package com.zenveza.developing.calculator

import android.app.Application
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // Notifications that arrive while the app is in the foreground still appear as
        // notifications, and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()

        val config: YandexMetricaConfig = YandexMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

    }
}
