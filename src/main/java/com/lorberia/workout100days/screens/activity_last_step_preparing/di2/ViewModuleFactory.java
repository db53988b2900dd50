package com.lorberia.workout100days.screens.activity_last_step_preparing.di2;

import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no state of its own apart from the module it reads the view from.
 */
public final class ViewModuleFactory implements Factory<LastStepPreparingView> {
  private final LastStepPreparingModule module;

  public ViewModuleFactory(LastStepPreparingModule module) {
    this.module = module;
  }

  public static ViewModuleFactory create(LastStepPreparingModule module) {
    return new ViewModuleFactory(module);
  }

  /**
   * Always returns the view the module was constructed with. checkNotNull throws with the given
   * message if that view was null.
   */
  public static LastStepPreparingView provideView(LastStepPreparingModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LastStepPreparingView get() {
    return provideView(module);
  }
}
