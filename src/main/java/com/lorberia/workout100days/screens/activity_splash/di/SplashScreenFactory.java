/*
 * Supplies the SplashScreen a SplashModule was constructed with. Every get() returns that same
 * object, and a null screen makes the call throw NullPointerException instead of returning.
 */
package com.lorberia.workout100days.screens.activity_splash.di;

import com.lorberia.workout100days.screens.activity_splash.SplashScreen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashScreenFactory implements Factory<SplashScreen> {
  private final SplashModule module;

  public SplashScreenFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashScreen get() {
    return proxyProvideScreen(module);
  }

  public static SplashScreenFactory create(SplashModule module) {
    return new SplashScreenFactory(module);
  }

  public static SplashScreen proxyProvideScreen(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
