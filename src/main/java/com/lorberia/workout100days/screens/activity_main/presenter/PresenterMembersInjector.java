package com.lorberia.workout100days.screens.activity_main.presenter;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<SettingsFragment> {

  public PresenterMembersInjector() {
  }

  /**
   * Writes the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(SettingsFragment instance, CounterSource presenter) {
    instance.presenter = presenter;
  }
}
