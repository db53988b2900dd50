/*
 * Dagger factory that exposes LoginFragmentPresenter as AuthRepository through LoginModule. get()
 * resolves the presenter provider and passes it to the static proxy. The proxy calls the module
 * method and null-checks the presenter before returning it.
 */
package com.lorberia.workout100days.screens.activity_login.presenter.di;

import com.lorberia.workout100days.screens.activity_login.presenter.AuthRepository;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final LoginModule module;

  private final javax.inject.Provider<LoginFragmentPresenter> presenterProvider;

  public ProvideAuthRepositoryFactory(
      LoginModule module, 
      javax.inject.Provider<LoginFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AuthRepository get() {
    return proxyProvideAuthRepository(module, presenterProvider.get());
  }

  public static ProvideAuthRepositoryFactory create(LoginModule module, javax.inject.Provider<LoginFragmentPresenter> presenterProvider) {
    return new ProvideAuthRepositoryFactory(module, presenterProvider);
  }

  /** Proxies {@link LoginModule#provideAuthRepository(LoginFragmentPresenter)}. */
  public static AuthRepository proxyProvideAuthRepository(LoginModule instance, LoginFragmentPresenter presenter) {
    // The module's return value is ignored. This works because provideAuthRepository returns its
    // argument, so the presenter returned below is the same object.
    instance.provideAuthRepository(presenter);
    // If the provider yields null, this throws NullPointerException with this message instead of
    // handing null to dependents.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
