/*
 * Carries out the choices made in the feedback dialog. Sending and not sending both re-enable
 * notifications through FeedbackSettings and leave the screen. Sending also hands the navigator a
 * mail body made of a device header followed by the activity's question-and-answer text. A
 * lifecycle subscription is set up at construction and filtered to create and resume events.
 */
package com.lorberia.workout100days.screens.activity_feedback

import app.util.DateUtils
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import javax.inject.Inject

class FeedbackPresenter @Inject
internal constructor(private val view: FeedbackScreenArgs,
                     private val dayTracker: FeedbackSettings,
                     private val navigator: FeedbackNavigator) : FeedbackView {

    init {
        view.rxLifecycle
                .filter(CreateOrResumeFilter.createOrResumeFilter)
                .subscribeBy(onNext = { event ->
                    // lifecycle events are observed without further handling
                    when (event) {
                        com.trello.rxlifecycle3.android.ActivityEvent.CREATE, com.trello.rxlifecycle3.android.ActivityEvent.RESUME -> Unit
                        else -> Unit
                    }
                })
    }

    // The header lists the brand, device, Android release, a fixed app version line, and the
    // current day status with today's date formatted by DateUtils.formatDotted. It ends in a blank
    // line.
    private fun buildDeviceInfo(): String {
        val deviceBrand = android.os.Build.BRAND
        val device = android.os.Build.DEVICE
        val androidVersion = android.os.Build.VERSION.RELEASE
        val day = dayTracker.status
        val calendar = Calendar.getInstance()
        val date = DateUtils.formatDotted(calendar)
        return "Device: $deviceBrand $device\nAndroid version: $androidVersion\n" +
                "App version: 1.0.44 (code: 44) (100-дневный воркаут)\nТекущий день: $day ($date)\n\n"
    }

    override fun showSuccess() {
        dayTracker.setNotificationsEnabled(true)
        navigator.goBack()
    }

    override fun sendByMail() {
        dayTracker.setNotificationsEnabled(true)
        navigator.goBack()
        navigator.sendFeedback(buildDeviceInfo() + "\n" + view.getFeedbackText())
    }

    override fun finishScreen() {
        navigator.goBack()
    }

    // Passes only CREATE and RESUME. A single shared instance is kept in the companion.
    private class CreateOrResumeFilter : io.reactivex.functions.Predicate<com.trello.rxlifecycle3.android.ActivityEvent> {
        override fun test(it: com.trello.rxlifecycle3.android.ActivityEvent): Boolean =
                it === com.trello.rxlifecycle3.android.ActivityEvent.CREATE || it === com.trello.rxlifecycle3.android.ActivityEvent.RESUME

        companion object {
            val createOrResumeFilter = CreateOrResumeFilter()
        }
    }
}
