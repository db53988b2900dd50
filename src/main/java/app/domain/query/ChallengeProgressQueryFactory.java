/*
 * Dagger factory that, despite its name, produces a UserListRepository. Each get() builds a new
 * one from the current ChallengeApi and ErrorHandler supplied by the providers.
 */
package app.domain.query;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeProgressQueryFactory implements Factory<UserListRepository> {
  private final Provider<ChallengeApi> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ChallengeProgressQueryFactory(Provider<ChallengeApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserListRepository get() {
    // Providers are called in the order API, then error handler, matching the UserListRepository
    // constructor call shown here.
    return new UserListRepository(apiProvider.get(), errorHandlerProvider.get());
  }

  public static ChallengeProgressQueryFactory create(Provider<ChallengeApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ChallengeProgressQueryFactory(apiProvider, errorHandlerProvider);
  }
}
