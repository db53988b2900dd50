/*
 * Handles the feedback screen's navigation by forwarding every ForwardingNavigator call to the
 * delegate. It maps goBack to navigateBack and opens the mail screen with a fixed recipient and
 * subject.
 */
package com.lorberia.workout100days.screens.activity_feedback

import app.navigation.ForwardingNavigator
import javax.inject.Inject

class FeedbackRouter @Inject
internal constructor(private val delegate: ForwardingNavigator)
    : FeedbackNavigator, ForwardingNavigator by delegate {

    override fun goBack() = navigateBack()

    override fun sendFeedback(body: String) {
        openScreenWithParentAndTag("support@mail.example",
                "Обратная связь (99 день)", body)
    }
}
