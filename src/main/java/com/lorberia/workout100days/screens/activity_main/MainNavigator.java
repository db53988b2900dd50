/*
 * Declarations only; no method takes an argument, so the implementer decides which screen each
 * call shows.
 */
package com.lorberia.workout100days.screens.activity_main;

/**
 * Navigation of the main screen: one method per tab, and goBack for leaving a sub-screen.
 */
public interface MainNavigator {

    void goBack();

    void openHome();

    void openArticles();

    void openTrainings();

    void openProgress();

    void openSettings();
}
