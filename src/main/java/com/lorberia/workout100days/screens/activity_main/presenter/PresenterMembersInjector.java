/*
 * Dagger members injector that sets a SettingsFragment's presenter field to a CounterSource from
 * its provider. injectMembers takes a new value from the provider on each call, and the static
 * injectPresenter does the plain field assignment.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<CounterSource> presenterProvider;

  public PresenterMembersInjector(Provider<CounterSource> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance, CounterSource presenter) {
    instance.presenter = presenter;
  }
}
