/*
 * Routes the settings screen's actions to navigation by handing every ForwardingNavigator call to
 * the injected navigator through Kotlin interface delegation, so each SettingsRouter method here
 * is one call with fixed arguments.
 */
package com.lorberia.workout100days.screens.activity_main.presenter

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import app.navigation.ForwardingNavigator
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity
import javax.inject.Inject

class SettingsLinksRouter @Inject constructor(delegate: ForwardingNavigator) : SettingsRouter, ForwardingNavigator by delegate {
    override fun sendFeedback(deviceInfo: String) {
        this.openScreenWithParentAndTag("feedback@app.example", "Обратная связь", deviceInfo)
    }

    override fun goBack() {
        this.clearHistory()
    }

    override fun openLastStepPreparing() {
        // These two flags together, when applied to an activity launch, start it in a new task and
        // clear the existing one, so back does not return to settings.
        this.startView(LastStepPreparingActivity::class, FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
    }

    override fun openShop() {
        this.openScreen("http://shop.example/?utm_source=ANDROID&utm_medium=100&utm_campaign=NASTROIKI")
    }

    override fun openYoutube() {
        // Each social link passes an Android package name first, then the web URL for the same
        // page.
        this.openScreenWithParent("com.google.android.youtube", "https://www.youtube.com/user/ExampleTeam")
    }

    override fun openPatreon() {
        this.openScreenWithParent("com.patreon.android", "http://patreon.com/examplecreator")
    }

    override fun openTelegram() {
        this.openScreenWithParent("org.telegram.messenger", "https://t.me/examplechannel")
    }

    override fun openInstagram() {
        this.openScreenWithParent("com.instagram.android", "https://www.instagram.com/examplechannel/")
    }
}
