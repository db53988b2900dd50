/*
 * Supplies a StepRouter by taking a ScreenRouter from its provider and passing it through
 * LastStepPreparingModule.bindStepRouter.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di2;

import com.lorberia.workout100days.screens.activity_last_step_preparing.ScreenRouter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.StepRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorModuleFactory implements Factory<StepRouter> {
  private final LastStepPreparingModule module;

  private final Provider<ScreenRouter> routerProvider;

  public NavigatorModuleFactory(LastStepPreparingModule module,
                                Provider<ScreenRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  /**
   * Static so callers can bind without a factory object. checkNotNull throws with the given
   * message if the module method returns null, and otherwise returns the router unchanged.
   */
  public static StepRouter bindStepRouter(LastStepPreparingModule instance, ScreenRouter router) {
    return Preconditions.checkNotNull(instance.bindStepRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorModuleFactory create(LastStepPreparingModule module, Provider<ScreenRouter> routerProvider) {
    return new NavigatorModuleFactory(module, routerProvider);
  }

  @Override
  public StepRouter get() {
    // A ScreenRouter is requested again on each call, so the StepRouter is shared only if the
    // ScreenRouter provider returns one shared instance.
    return bindStepRouter(module, routerProvider.get());
  }
}
