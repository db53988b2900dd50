/*
 * Fills ProgressFragment's presenter field with an ActivityMainState from its provider;
 * injectState writes the field directly, so that field must stay reachable from this package.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

public final class PresenterInjector implements dagger.MembersInjector<ProgressFragment> {
  private final javax.inject.Provider<ActivityMainState> presenterProvider;

  public PresenterInjector(javax.inject.Provider<ActivityMainState> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProgressFragment instance) {
    // The provider is asked anew on each injection.
    injectState(instance, presenterProvider.get());
  }

  public static void injectState(ProgressFragment instance, ActivityMainState presenter) {
    instance.presenter = presenter;
  }
}
