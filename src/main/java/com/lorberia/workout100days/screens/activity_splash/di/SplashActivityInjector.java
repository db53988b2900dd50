/*
 * Declares the one hook that fills a SplashActivity's injected members.
 */
package com.lorberia.workout100days.screens.activity_splash.di;

import com.lorberia.workout100days.screens.activity_splash.SplashActivity;

public interface SplashActivityInjector {


    void inject(SplashActivity activity);

}
