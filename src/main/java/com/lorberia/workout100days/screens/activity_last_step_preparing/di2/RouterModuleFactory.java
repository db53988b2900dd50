/*
 * Exposes the module's navigator as a ForwardingNavigator, reading it from LastStepPreparingModule
 * on each request.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di2;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModuleFactory implements Factory<ForwardingNavigator> {
  private final LastStepPreparingModule module;

  public RouterModuleFactory(LastStepPreparingModule module) {
    this.module = module;
  }

  public static RouterModuleFactory create(LastStepPreparingModule module) {
    return new RouterModuleFactory(module);
  }

  /**
   * getRouter returns the navigator built in the module constructor, so every call yields the same
   * instance. checkNotNull only guards against a null result.
   */
  public static ForwardingNavigator provideRouter(LastStepPreparingModule instance) {
    return Preconditions.checkNotNull(instance.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ForwardingNavigator get() {
    return provideRouter(module);
  }
}
