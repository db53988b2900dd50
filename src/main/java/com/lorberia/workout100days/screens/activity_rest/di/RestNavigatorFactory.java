/*
 * Supplies the RestDependencies binding. Each get() takes a RestNavigator from its provider and
 * passes it through RestModule.provideNavigator, which returns it unchanged, and then rejects a
 * null result.
 */
package com.lorberia.workout100days.screens.activity_rest.di;

import com.lorberia.workout100days.screens.activity_rest.RestDependencies;
import com.lorberia.workout100days.screens.activity_rest.RestNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestNavigatorFactory implements Factory<RestDependencies> {
  private final RestModule module;

  private final Provider<RestNavigator> provider;

  public RestNavigatorFactory(RestModule module, Provider<RestNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RestDependencies get() {
    // Nothing is cached, so every call goes back to the provider for a RestNavigator.
    return proxyProvideNavigator(module, provider.get());
  }

  public static RestNavigatorFactory create(RestModule module, Provider<RestNavigator> provider) {
    return new RestNavigatorFactory(module, provider);
  }

  public static RestDependencies proxyProvideNavigator(RestModule instance,
      RestNavigator restNavigator) {
    // A null result throws NullPointerException carrying this message rather than being handed on.
    return Preconditions.checkNotNull(instance.provideNavigator(restNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
