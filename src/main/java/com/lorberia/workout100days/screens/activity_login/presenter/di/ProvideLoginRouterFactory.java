/*
 * Dagger factory that exposes LoginRouterImpl as LoginRouter through LoginModule. get() resolves
 * the router provider and passes it to the static proxy, which returns that router after a null
 * check.
 */
package com.lorberia.workout100days.screens.activity_login.presenter.di;

import com.lorberia.workout100days.screens.activity_login.presenter.LoginRouter;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginRouterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginRouterFactory implements Factory<LoginRouter> {
  private final LoginModule module;

  private final javax.inject.Provider<LoginRouterImpl> routerProvider;

  public ProvideLoginRouterFactory(
      LoginModule module, 
      javax.inject.Provider<LoginRouterImpl> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public LoginRouter get() {
    return proxyProvideLoginRouter(module, routerProvider.get());
  }

  public static ProvideLoginRouterFactory create(LoginModule module, javax.inject.Provider<LoginRouterImpl> routerProvider) {
    return new ProvideLoginRouterFactory(module, routerProvider);
  }

  /** Proxies {@link LoginModule#provideLoginRouter(LoginRouterImpl)}. */
  public static LoginRouter proxyProvideLoginRouter(LoginModule instance, LoginRouterImpl router) {
    // The result is discarded. The code relies on provideLoginRouter returning its argument, which
    // the shown module does.
    instance.provideLoginRouter(router);
    // A null router from the provider fails here with NullPointerException carrying this message.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
