/*
 * Supplies a RestPreferences by taking a RestPreferencesWrapper from its provider and passing it
 * through RestModule.provideInteractor, which returns it unchanged, then rejecting a null result.
 */
package com.lorberia.workout100days.screens.activity_rest.di;

import com.lorberia.workout100days.screens.activity_rest.RestPreferences;
import com.lorberia.workout100days.screens.activity_rest.RestPreferencesWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestInteractorFactory implements Factory<RestPreferences> {
  private final RestModule module;

  private final Provider<RestPreferencesWrapper> provider;

  public RestInteractorFactory(RestModule module, Provider<RestPreferencesWrapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RestPreferences get() {
    // Nothing is cached here, so each call asks the provider again and the provider alone decides
    // whether instances are shared.
    return proxyProvideInteractor(module, provider.get());
  }

  public static RestInteractorFactory create(RestModule module,
      Provider<RestPreferencesWrapper> provider) {
    return new RestInteractorFactory(module, provider);
  }

  public static RestPreferences proxyProvideInteractor(RestModule instance,
      RestPreferencesWrapper stepsManager) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideInteractor(stepsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
