/*
 * Contract for a first-launch check and a prepare step, handed to SplashPresenter.
 */
package com.lorberia.workout100days.screens.activity_splash;

public interface SplashInteractor {
    boolean isFirstLaunch();
    void    prepare();
}
