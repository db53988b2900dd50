/*
 * Fills a LastStepPreparingFragment's presenter field with a LastStepPresenterContract obtained
 * from a provider.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastStepPreparingActivity_Injector implements MembersInjector<LastStepPreparingFragment> {
  private final Provider<LastStepPresenterContract> presenterProvider;

  public LastStepPreparingActivity_Injector(Provider<LastStepPresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LastStepPreparingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a contract already in hand can be set directly. It writes the field, so that field
   * must be reachable from this package.
   */
  public static void injectPresenter(LastStepPreparingFragment instance, LastStepPresenterContract contract) {
    instance.presenter = contract;
  }
}
