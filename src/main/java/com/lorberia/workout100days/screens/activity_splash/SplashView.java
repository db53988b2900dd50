/*
 * Empty type; SplashModule binds SplashPresenter to it.
 */
package com.lorberia.workout100days.screens.activity_splash;

public interface SplashView {
}
