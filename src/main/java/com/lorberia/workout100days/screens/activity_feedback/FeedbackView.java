/*
 * Screen actions injected into FeedbackActivity; FeedbackModule binds FeedbackPresenter to this
 * interface.
 */
package com.lorberia.workout100days.screens.activity_feedback;

public interface FeedbackView  {
    void finishScreen();

    void sendByMail();

    void showSuccess();
}
