/*
 * Declares the injection entry points for the last-step preparing screen. It fills a
 * LastStepPreparingActivity and opens narrower graphs from three kinds of module. Each graph is
 * chosen by the type of module passed in.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di2;

import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.LastStepActivityComponent;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.LastStepModule;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivitySubcomponent;
import com.lorberia.workout100days.screens.activity_main.di.ScreenInjector;
import com.lorberia.workout100days.screens.activity_main.di.ScreenModule;

public interface LastStepPreparingComponent {

  /**
   * Each plus overload takes a ready module instance and returns the component for that module, so
   * callers must build the module first.
   */
  LastStepActivityComponent plus(LastStepModule module);

  MainActivitySubcomponent plus(MainActivityModule module);

  ScreenInjector plus(ScreenModule module);

  /**
   * Sets the activity's injected members, including the presenter field written by
   * LastStepPreparingActivity_MembersInjector.
   */
  void inject(LastStepPreparingActivity activity);

}
