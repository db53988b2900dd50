/*
 * Creates ResetDay for dagger.internal.Factory from a ChallengeApi and an ErrorHandler. Both come
 * from providers that get() queries on every call, not at construction. They are passed to the
 * ResetDay constructor in API-then-handler order.
 */
package app.training.log;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityListUseCaseFactory implements Factory<ResetDay> {
  private final Provider<ChallengeApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ActivityListUseCaseFactory(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ResetDay get() {
    return new ResetDay(apiProvider.get(), errorHandlerProvider.get());
  }

  public static ActivityListUseCaseFactory create(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ActivityListUseCaseFactory(apiProvider, errorHandlerProvider);
  }
}
