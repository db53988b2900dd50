/*
 * Builds FetchStartDate for dagger.internal.Factory from a ChallengeApi and an ErrorHandler.
 * Providers are kept as passed and read once per get() call. The API goes first and the error
 * handler second into the FetchStartDate constructor.
 */
package app.training.log;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityStatusFactory implements Factory<FetchStartDate> {
  private final Provider<ChallengeApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ActivityStatusFactory(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FetchStartDate get() {
    return new FetchStartDate(apiProvider.get(), errorHandlerProvider.get());
  }

  public static ActivityStatusFactory create(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ActivityStatusFactory(apiProvider, errorHandlerProvider);
  }
}
