/*
 * Dagger factory that exposes LoginPresenterImpl as LoginView through LoginModule. get() resolves
 * the presenter provider and routes it through the static proxy. The proxy returns the same
 * presenter after a null check.
 */
package com.lorberia.workout100days.screens.activity_login.presenter.di;

import com.lorberia.workout100days.screens.activity_login.presenter.LoginPresenterImpl;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginViewFactory implements Factory<LoginView> {
  private final LoginModule module;

  private final javax.inject.Provider<LoginPresenterImpl> presenterProvider;

  public ProvideLoginViewFactory(
      LoginModule module, 
      javax.inject.Provider<LoginPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginView get() {
    return proxyProvideLoginView(module, presenterProvider.get());
  }

  public static ProvideLoginViewFactory create(LoginModule module, javax.inject.Provider<LoginPresenterImpl> presenterProvider) {
    return new ProvideLoginViewFactory(module, presenterProvider);
  }

  /** Proxies {@link LoginModule#provideLoginView(LoginPresenterImpl)}. */
  public static LoginView proxyProvideLoginView(LoginModule instance, LoginPresenterImpl presenter) {
    // The module's result is dropped. This matches the returned value only because
    // provideLoginView returns the presenter it is given.
    instance.provideLoginView(presenter);
    // Throws NullPointerException with this message when the provider yields null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
