/*
 * Fills a LastStepPreparingActivity's presenter field with a ProgressStore obtained from a
 * provider.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastStepPreparingActivity_MembersInjector implements MembersInjector<LastStepPreparingActivity> {
  private final Provider<ProgressStore> presenterProvider;

  public LastStepPreparingActivity_MembersInjector(Provider<ProgressStore> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LastStepPreparingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a caller that already holds a ProgressStore can set it without a provider. It writes
   * the field directly, so that field cannot be private.
   */
  public static void injectPresenter(LastStepPreparingActivity instance, ProgressStore presenter) {
    instance.presenter = presenter;
  }
}
