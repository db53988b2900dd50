/*
 * Declares the hook that fills the injected members of a ProgressFragment.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

public interface ViewInjector {
  void inject(ProgressFragment view);
}
