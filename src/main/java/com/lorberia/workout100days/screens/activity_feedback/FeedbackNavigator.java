package com.lorberia.workout100days.screens.activity_feedback;

/**
 * FeedbackModule binds this interface to FeedbackRouter.
 */
public interface FeedbackNavigator {
    void openScreen2(String type);

    void goBack();

}
