/*
 * Dagger factory that builds a new ChallengeDaysQuery on every get() call. It resolves a
 * ChallengeApi and an ErrorHandler from its providers at that time.
 */
package app.domain.query;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeDaysQueryFactory implements Factory<ChallengeDaysQuery> {
  private final Provider<ChallengeApi> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ChallengeDaysQueryFactory(Provider<ChallengeApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChallengeDaysQuery get() {
    // Argument order matches the ChallengeDaysQuery constructor: API first, then error handler,
    // which the query forwards to its base class.
    return new ChallengeDaysQuery(apiProvider.get(), errorHandlerProvider.get());
  }

  public static ChallengeDaysQueryFactory create(Provider<ChallengeApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ChallengeDaysQueryFactory(apiProvider, errorHandlerProvider);
  }
}
