/*
 * Supplies the SplashView binding. Each get() takes a SplashPresenter from its provider and
 * returns it through SplashModule.provideView, which hands it back as is.
 */
package com.lorberia.workout100days.screens.activity_splash.di;

import com.lorberia.workout100days.screens.activity_splash.SplashPresenter;
import com.lorberia.workout100days.screens.activity_splash.SplashView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashViewFactory implements Factory<SplashView> {
  private final SplashModule module;

  private final Provider<SplashPresenter> provider;

  public SplashViewFactory(SplashModule module, Provider<SplashPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SplashView get() {
    // Nothing is cached, so with SplashPresenterFactory behind the provider, each call builds a
    // new presenter.
    return proxyProvideView(module, provider.get());
  }

  public static SplashViewFactory create(SplashModule module, Provider<SplashPresenter> provider) {
    return new SplashViewFactory(module, provider);
  }

  public static SplashView proxyProvideView(SplashModule instance,
      SplashPresenter splashPresenter) {
    // A null presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(splashPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
