/*
 * Builds a new SplashInteractorImpl on every get(), passing its constructor whatever
 * AppPreferences the provider yields at that moment. create() only wraps the constructor.
 */
package com.lorberia.workout100days.screens.activity_splash;

import app.prefs.AppPreferences;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashInteractorImplFactory implements Factory<SplashInteractorImpl> {
  private final Provider<AppPreferences> provider;

  public SplashInteractorImplFactory(Provider<AppPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public SplashInteractorImpl get() {
    return new SplashInteractorImpl(provider.get());
  }

  public static SplashInteractorImplFactory create(
      Provider<AppPreferences> provider) {
    return new SplashInteractorImplFactory(provider);
  }
}
