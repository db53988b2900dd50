/*
 * Declares an injection entry point that takes a ProgressFragment whose dependencies an
 * implementation fills in.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.injection;

import com.lorberia.workout100days.screens.activity_main.presentation.ProgressFragment;

public interface ScreenInjector {
  void inject(ProgressFragment fragment);
}
