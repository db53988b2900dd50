/*
 * Supplies the ForwardingNavigator that a SplashModule built in its constructor. Every get()
 * through the same module returns one shared SingleFragmentNavigator, and a null result throws
 * NullPointerException.
 */
package com.lorberia.workout100days.screens.activity_splash.di;

import app.navigation.ForwardingNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashNavigatorHolderFactory implements Factory<ForwardingNavigator> {
  private final SplashModule module;

  public SplashNavigatorHolderFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public ForwardingNavigator get() {
    return proxyProvideNavigatorHolder(module);
  }

  public static SplashNavigatorHolderFactory create(SplashModule module) {
    return new SplashNavigatorHolderFactory(module);
  }

  public static ForwardingNavigator proxyProvideNavigatorHolder(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
