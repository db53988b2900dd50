/*
 * Dagger factory for the ForwardingNavigator binding, returning the SingleFragmentNavigator that
 * EditTrainingModule created in its constructor.
 */
package com.lorberia.workout100days.screens.activity_edit_training.di;

import app.navigation.ForwardingNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<ForwardingNavigator> {
  private final EditTrainingModule module;

  public RouterFactory(EditTrainingModule module) {
    this.module = module;
  }

  @Override
  public ForwardingNavigator get() {
    return provideRouter(module);
  }

  public static RouterFactory create(EditTrainingModule module) {
    return new RouterFactory(module);
  }

  /**
   * No navigator is built per call, so every caller that shares one module gets the same navigator
   * instance.
   */
  public static ForwardingNavigator provideRouter(EditTrainingModule module) {
    return Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
