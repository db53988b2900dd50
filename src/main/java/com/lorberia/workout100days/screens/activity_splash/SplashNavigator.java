/*
 * The two ways out of the splash screen: to the main screen or to the last-step preparing screen.
 */
package com.lorberia.workout100days.screens.activity_splash;

public interface SplashNavigator {

    void navigateToMain();

    void navigateToLastStep();

}
