/*
 * Supplies the ForwardingNavigator held by a RestModule. The module builds that navigator once in
 * its constructor, so every get() through the same module returns the same instance, checked for
 * null.
 */
package com.lorberia.workout100days.screens.activity_rest.di;

import app.navigation.ForwardingNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestNavigatorHolderFactory implements Factory<ForwardingNavigator> {
  private final RestModule module;

  public RestNavigatorHolderFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public ForwardingNavigator get() {
    return proxyProvideNavigatorHolder(module);
  }

  public static RestNavigatorHolderFactory create(RestModule module) {
    return new RestNavigatorHolderFactory(module);
  }

  public static ForwardingNavigator proxyProvideNavigatorHolder(RestModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
