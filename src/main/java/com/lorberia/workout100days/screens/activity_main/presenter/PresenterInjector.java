/*
 * Declares an injection entry point that fills the dependencies of a SettingsFragment.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

public interface PresenterInjector {
  void inject(SettingsFragment fragment);
}
