/*
 * Dagger factory for LoginWithAuthHeader. Each get() takes an AuthApi and an ErrorHandler from the
 * stored providers and passes them, in that order, to a new instance; create() only wraps the
 * constructor.
 */
package app.account.auth;

import javax.inject.Provider;

import app.error.ErrorHandler;
import app.network.api.AuthApi;
import dagger.internal.Factory;

public final class ResultRepositoryFactory implements Factory<LoginWithAuthHeader> {
  private final Provider<AuthApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ResultRepositoryFactory(Provider<AuthApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ResultRepositoryFactory create(Provider<AuthApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ResultRepositoryFactory(apiProvider, errorHandlerProvider);
  }

  @Override
  public LoginWithAuthHeader get() {
    // No instance is cached, so repeated calls return distinct objects.
    return new LoginWithAuthHeader(apiProvider.get(), errorHandlerProvider.get());
  }
}
