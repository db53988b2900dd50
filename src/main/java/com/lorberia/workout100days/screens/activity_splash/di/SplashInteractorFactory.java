/*
 * Supplies the SplashInteractor binding. Each get() takes a SplashInteractorImpl from its provider
 * and passes it through SplashModule.provideInteractor, which returns it unchanged.
 */
package com.lorberia.workout100days.screens.activity_splash.di;

import com.lorberia.workout100days.screens.activity_splash.SplashInteractor;
import com.lorberia.workout100days.screens.activity_splash.SplashInteractorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashInteractorFactory implements Factory<SplashInteractor> {
  private final SplashModule module;

  private final Provider<SplashInteractorImpl> provider;

  public SplashInteractorFactory(SplashModule module, Provider<SplashInteractorImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SplashInteractor get() {
    // No caching here, so each call reaches the provider; with SplashInteractorImplFactory behind
    // it, that builds a fresh implementation every time.
    return proxyProvideInteractor(module, provider.get());
  }

  public static SplashInteractorFactory create(SplashModule module,
      Provider<SplashInteractorImpl> provider) {
    return new SplashInteractorFactory(module, provider);
  }

  public static SplashInteractor proxyProvideInteractor(SplashModule instance,
      SplashInteractorImpl splashInteractorImpl) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(splashInteractorImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
