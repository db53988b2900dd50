/*
 * Supplies RegisterUser instances through dagger.internal.Factory from a provider of AuthApi and a
 * provider of ErrorHandler. Construction only stores the two providers. Each get() reads both
 * providers once and passes AuthApi then ErrorHandler to the RegisterUser constructor.
 */
package app.account.register;

import app.error.ErrorHandler;
import app.network.api.AuthApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SignUpUseCaseFactory implements Factory<RegisterUser> {
  private final Provider<AuthApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public SignUpUseCaseFactory(
      Provider<AuthApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RegisterUser get() {
    return new RegisterUser(apiProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static shortcut for the constructor; it resolves nothing until get() runs.
   */
  public static SignUpUseCaseFactory create(
      Provider<AuthApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new SignUpUseCaseFactory(apiProvider, errorHandlerProvider);
  }
}
