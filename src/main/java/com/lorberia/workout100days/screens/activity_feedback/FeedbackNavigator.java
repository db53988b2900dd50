/*
 * Navigation actions of the feedback screen; FeedbackModule binds FeedbackRouter to this
 * interface.
 */
package com.lorberia.workout100days.screens.activity_feedback;

public interface FeedbackNavigator {
    void sendFeedback(String body);

    void goBack();

}
