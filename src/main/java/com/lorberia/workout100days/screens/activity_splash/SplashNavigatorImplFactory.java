/*
 * Builds a new SplashNavigatorImpl on each get(), wrapping whatever ForwardingNavigator the
 * provider returns. When that provider is wired to SplashModule's binding, it is the module's
 * single SingleFragmentNavigator, so the separate wrappers share one router.
 */
package com.lorberia.workout100days.screens.activity_splash;

import app.navigation.ForwardingNavigator;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashNavigatorImplFactory implements Factory<SplashNavigatorImpl> {
  private final Provider<ForwardingNavigator> provider;

  public SplashNavigatorImplFactory(Provider<ForwardingNavigator> provider) {
    this.provider = provider;
  }

  @Override
  public SplashNavigatorImpl get() {
    return new SplashNavigatorImpl(provider.get());
  }

  public static SplashNavigatorImplFactory create(Provider<ForwardingNavigator> provider) {
    return new SplashNavigatorImplFactory(provider);
  }
}
