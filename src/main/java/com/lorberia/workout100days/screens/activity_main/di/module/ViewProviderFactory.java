/*
 * Supplies a MainViewModel by getting a DaysManager from its provider and passing it through the
 * module's provideView, which returns that same DaysManager typed as MainViewModel. The static
 * provideView lets callers skip the provider and hand in a DaysManager directly.
 */
package com.lorberia.workout100days.screens.activity_main.di.module;

import com.lorberia.workout100days.screens.activity_main.days.DaysManager;
import com.lorberia.workout100days.screens.activity_main.days.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProviderFactory implements Factory<MainViewModel> {
  private final ActivityMainModule module;

  private final Provider<DaysManager> providerProvider;

  public ViewProviderFactory(
      ActivityMainModule module,
      Provider<DaysManager> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static MainViewModel provideView(ActivityMainModule instance,
      DaysManager viewModel) {
    return Preconditions.checkNotNull(instance.provideView(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewProviderFactory create(ActivityMainModule module,
      Provider<DaysManager> viewModelProvider) {
    return new ViewProviderFactory(module, viewModelProvider);
  }

  @Override
  public MainViewModel get() {
    // The provider is asked on every get, so a fresh DaysManager comes back unless that provider
    // is scoped.
    return provideView(module, providerProvider.get());
  }
}
