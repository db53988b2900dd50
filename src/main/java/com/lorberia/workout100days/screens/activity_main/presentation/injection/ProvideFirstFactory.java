/*
 * Dagger factory that supplies an ActivityMainViewState by taking a ProgressInteractorImpl from
 * its provider and passing it through ScreenModule.provideFirst, which returns that same object
 * typed as the interface. Each get asks the provider again, so whether instances are shared
 * depends on how that provider is scoped.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.injection;

import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainViewState;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressInteractorImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFirstFactory implements Factory<ActivityMainViewState> {
  private final ScreenModule module ;

  private final Provider<ProgressInteractorImpl> provider;

  public ProvideFirstFactory(ScreenModule module, Provider<ProgressInteractorImpl> p) {
    this.module = module;
    this.provider = p;
  }

  @Override public ActivityMainViewState get() {

    return proxyProvideFirst(module, provider.get());
  }

  public static ActivityMainViewState proxyProvideFirst(
      ScreenModule instance, ProgressInteractorImpl first) {
    // A null result throws a NullPointerException with this message, because the module method is
    // not marked nullable.
    return Preconditions.checkNotNull(instance.provideFirst(first), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideFirstFactory create(
        ScreenModule module, Provider<ProgressInteractorImpl>  p
  ) {
    return new ProvideFirstFactory(module,  p);
  }
}
