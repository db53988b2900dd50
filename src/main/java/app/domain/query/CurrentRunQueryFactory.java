/*
 * Dagger factory that produces a CurrentRunDateRepository from a ChallengeApi and an ErrorHandler.
 * Both providers are queried on every get() call, so each call yields a separate repository.
 */
package app.domain.query;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentRunQueryFactory implements Factory<CurrentRunDateRepository> {
  private final Provider<ChallengeApi> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CurrentRunQueryFactory(Provider<ChallengeApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CurrentRunDateRepository get() {
    // Argument order is API then error handler; the providers are not touched until this method
    // runs.
    return new CurrentRunDateRepository(apiProvider.get(), errorHandlerProvider.get());
  }

  public static CurrentRunQueryFactory create(Provider<ChallengeApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CurrentRunQueryFactory(apiProvider, errorHandlerProvider);
  }
}
