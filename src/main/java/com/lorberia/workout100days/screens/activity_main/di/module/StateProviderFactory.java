/*
 * Supplies a MainContract by getting a MainPresenter from its provider and passing it through the
 * module's provideState, which returns the same object under the interface type. Each get asks the
 * provider again, so whether callers share one presenter rests on that provider.
 */
package com.lorberia.workout100days.screens.activity_main.di.module;

import com.lorberia.workout100days.screens.activity_main.days.MainContract;
import com.lorberia.workout100days.screens.activity_main.days.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateProviderFactory implements Factory<MainContract> {
  private final ActivityMainModule module;

  private final Provider<MainPresenter> providerProvider;

  public StateProviderFactory(
      ActivityMainModule module,
      Provider<MainPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static MainContract provideState(ActivityMainModule instance,
      MainPresenter viewModel) {
    // If provideState returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideState(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StateProviderFactory create(ActivityMainModule module,
      Provider<MainPresenter> viewModelProvider) {
    return new StateProviderFactory(module, viewModelProvider);
  }

  @Override
  public MainContract get() {
    return provideState(module, providerProvider.get());
  }
}
