/*
 * Supplies the TrainingEditRouter by taking a TrainingEditRouterImpl from the provider and passing
 * it through TrainingEditModule.provideRouter. That method returns its argument, so the
 * implementation itself serves as the router.
 */
package com.lorberia.workout100days.screens.activity_edit_training.editor.module;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditRouter;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditRouterImpl;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainingEditRouterModuleFactory implements Factory<TrainingEditRouter> {
  private final TrainingEditModule module;

  private final Provider<TrainingEditRouterImpl> routerProvider;

  public TrainingEditRouterModuleFactory(TrainingEditModule module,
                                         Provider<TrainingEditRouterImpl> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public TrainingEditRouter get() {
    // The provider is asked again on every get().
    return proxyProvideRouter(module, routerProvider.get());
  }

  public static TrainingEditRouterModuleFactory create(TrainingEditModule module,
                                                       Provider<TrainingEditRouterImpl> routerProvider) {
    return new TrainingEditRouterModuleFactory(module, routerProvider);
  }

  public static TrainingEditRouter proxyProvideRouter(TrainingEditModule instance,
                                                      TrainingEditRouterImpl router) {
    // The returned value is dropped and the argument is returned instead; both are the same object
    // because provideRouter returns its parameter.
    instance.provideRouter(router);
    // A null router fails here with this message.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
