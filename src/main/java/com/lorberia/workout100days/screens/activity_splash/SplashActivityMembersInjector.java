/*
 * Fills the view field of a SplashActivity. Each injectMembers call pulls one SplashView from the
 * provider and writes it straight into the field through injectView, which callers can also use on
 * their own.
 */
package com.lorberia.workout100days.screens.activity_splash;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
  private final javax.inject.Provider<SplashView> viewProvider;

  public SplashActivityMembersInjector(javax.inject.Provider<SplashView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectView(instance, viewProvider.get());
  }

  public static void injectView(SplashActivity activity,
      SplashView view) {
    activity.view = view;
  }
}
