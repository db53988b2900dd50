package com.lorberia.workout100days.screens.activity_splash;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {

  /**
   * Writes the field directly, so SplashActivity.view must stay visible within this package.
   */
  public static void injectView(SplashActivity activity,
      SplashView view) {
    activity.view = view;
  }
}
