/*
 * Interface with an integer count and a reset operation; PresenterMembersInjector injects one into
 * SettingsFragment.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

public interface CounterSource {
  int getCount();
  void reset();
}
