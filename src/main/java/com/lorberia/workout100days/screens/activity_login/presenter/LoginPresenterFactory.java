/*
 * Dagger factory that builds LoginPresenterImpl from five providers: navigator, view, stats
 * repository, auth repository and router. Every get() call resolves each provider anew and passes
 * the values straight to the constructor in field order. The factory therefore holds no presenter
 * between calls.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

import dagger.internal.Factory;
import app.data.stats.StatsRepo;

public final class LoginPresenterFactory implements Factory<LoginPresenterImpl> {
  private final javax.inject.Provider<LoginNavigator> navigator;

  /**
   * This is the LoginView type from the activity_login package. It is not the presenter package's
   * LoginView interface, which LoginModule binds to LoginPresenterImpl.
   */
  private final javax.inject.Provider<com.lorberia.workout100days.screens.activity_login.LoginView> view;

  private final javax.inject.Provider<StatsRepo> statsRepo;

  private final javax.inject.Provider<AuthRepository> authRepository;

  private final javax.inject.Provider<LoginRouter> router;

  public LoginPresenterFactory(
      javax.inject.Provider<LoginNavigator> navigator,
      javax.inject.Provider<com.lorberia.workout100days.screens.activity_login.LoginView> view,
      javax.inject.Provider<StatsRepo> statsRepo,
      javax.inject.Provider<AuthRepository> authRepository,
      javax.inject.Provider<LoginRouter> router) {
    this.navigator = navigator;
    this.view = view;
    this.statsRepo = statsRepo;
    this.authRepository = authRepository;
    this.router = router;
  }

  @Override
  public LoginPresenterImpl get() {
    // A new presenter is built on each call. The dependencies it gets are whatever the providers
    // return at that moment.
    return new LoginPresenterImpl(navigator.get(), view.get(), statsRepo.get(), authRepository.get(), router.get());
  }

  public static LoginPresenterFactory create(
      javax.inject.Provider<LoginNavigator> navigator,
      javax.inject.Provider<com.lorberia.workout100days.screens.activity_login.LoginView> view,
      javax.inject.Provider<StatsRepo> statsRepo,
      javax.inject.Provider<AuthRepository> authRepository,
      javax.inject.Provider<LoginRouter> router) {
    return new LoginPresenterFactory(navigator, view, statsRepo, authRepository, router);
  }
}
