/*
 * Supplies a MainNavigator by first getting an ActivityNavigator from its provider and then
 * passing it through the module's provideRouterState, which returns the same object under the
 * wider type. Each get asks the provider again, so whether callers share one navigator rests on
 * how that provider is scoped. The static provideRouterState lets a caller skip the provider and
 * hand in an ActivityNavigator directly.
 */
package com.lorberia.workout100days.screens.activity_main.di.module;

import com.lorberia.workout100days.screens.activity_main.days.ActivityNavigator;
import com.lorberia.workout100days.screens.activity_main.days.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterStateProviderFactory implements Factory<MainNavigator> {
  private final ActivityMainModule module;

  private final Provider<ActivityNavigator> providerProvider;

  public RouterStateProviderFactory(
      ActivityMainModule module,
      Provider<ActivityNavigator> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static MainNavigator provideRouterState(ActivityMainModule instance,
      ActivityNavigator viewModel) {
    // A null from the module throws a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideRouterState(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouterStateProviderFactory create(ActivityMainModule module,
      Provider<ActivityNavigator> viewModelProvider) {
    return new RouterStateProviderFactory(module, viewModelProvider);
  }

  @Override
  public MainNavigator get() {
    return provideRouterState(module, providerProvider.get());
  }
}
