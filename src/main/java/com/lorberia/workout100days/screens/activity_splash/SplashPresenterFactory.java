/*
 * Builds a new SplashPresenter on every get() from three collaborators: the screen, the navigator
 * and the interactor. Each one is fetched from its own provider at call time.
 */
package com.lorberia.workout100days.screens.activity_splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashScreen> screenProvider;

  private final Provider<SplashNavigator> navigatorProvider;

  private final Provider<SplashInteractor> interactorProvider;

  public SplashPresenterFactory(Provider<SplashScreen> screenProvider,
      Provider<SplashNavigator> navigatorProvider,
      Provider<SplashInteractor> interactorProvider) {
    this.screenProvider = screenProvider;
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SplashPresenter get() {
    // Providers are asked in constructor-argument order: screen, then navigator, then interactor.
    // A provider that throws stops the build before the later ones run.
    return new SplashPresenter(screenProvider.get(), navigatorProvider.get(), interactorProvider.get());
  }

  public static SplashPresenterFactory create(Provider<SplashScreen> screenProvider,
      Provider<SplashNavigator> navigatorProvider, Provider<SplashInteractor> interactorProvider) {
    return new SplashPresenterFactory(screenProvider, navigatorProvider, interactorProvider);
  }
}
