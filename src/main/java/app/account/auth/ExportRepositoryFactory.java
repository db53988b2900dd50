/*
 * Dagger factory that builds a new PasswordRecovery on each get(), taking one AuthApi and one
 * ErrorHandler from the two providers stored at construction; create() only wraps the constructor.
 */
package app.account.auth;

import javax.inject.Provider;

import app.error.ErrorHandler;
import app.network.api.AuthApi;
import dagger.internal.Factory;

public final class ExportRepositoryFactory implements Factory<PasswordRecovery> {
  private final Provider<AuthApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ExportRepositoryFactory(Provider<AuthApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ExportRepositoryFactory create(Provider<AuthApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ExportRepositoryFactory(apiProvider, errorHandlerProvider);
  }

  @Override
  public PasswordRecovery get() {
    // Each call asks both providers again and builds a fresh instance, and nothing is cached here.
    return new PasswordRecovery(apiProvider.get(), errorHandlerProvider.get());
  }
}
