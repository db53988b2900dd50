/*
 * Supplies CreateProgress through dagger.internal.Factory from providers of ChallengeApi and
 * ErrorHandler. The providers are stored untouched and queried only inside get(), which passes the
 * API first and the error handler second.
 */
package app.training.log;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<CreateProgress> {
  private final Provider<ChallengeApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ActivityFactory(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreateProgress get() {
    return new CreateProgress(apiProvider.get(), errorHandlerProvider.get());
  }

  public static ActivityFactory create(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ActivityFactory(apiProvider, errorHandlerProvider);
  }
}
