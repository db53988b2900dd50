/*
 * Lists the screen changes the days screen can request, with day numbers and resource ids passed
 * as plain ints.
 */
package com.lorberia.workout100days.screens.activity_main.days;

public interface MainNavigator {
    void goBack();

    void openLogin();

    void openRegistration();

    void openFeedback();

    void openEditTraining(int day);

    void openLastStepPreparing(int day);

    void openArticle(int resId);
}
