/*
 * Supplies the SplashNavigator binding by taking a SplashNavigatorImpl from its provider and
 * returning it through SplashModule.provideNavigator, which passes it back unchanged.
 */
package com.lorberia.workout100days.screens.activity_splash.di;

import com.lorberia.workout100days.screens.activity_splash.SplashNavigator;
import com.lorberia.workout100days.screens.activity_splash.SplashNavigatorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashNavigatorFactory implements Factory<SplashNavigator> {
  private final SplashModule module;

  private final Provider<SplashNavigatorImpl> provider;

  public SplashNavigatorFactory(SplashModule module, Provider<SplashNavigatorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SplashNavigator get() {
    // The provider is asked afresh on each call; with SplashNavigatorImplFactory behind it, every
    // call yields a new wrapper around the same router.
    return proxyProvideNavigator(module, provider.get());
  }

  public static SplashNavigatorFactory create(SplashModule module,
      Provider<SplashNavigatorImpl> provider) {
    return new SplashNavigatorFactory(module, provider);
  }

  public static SplashNavigator proxyProvideNavigator(SplashModule instance,
      SplashNavigatorImpl splashRouter) {
    // Null is refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNavigator(splashRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
