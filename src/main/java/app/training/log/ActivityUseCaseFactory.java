/*
 * Supplies DeleteDay through dagger.internal.Factory from providers of ChallengeApi and
 * ErrorHandler. Nothing is resolved until get(), which reads each provider once and passes the
 * API, then the handler, to the DeleteDay constructor.
 */
package app.training.log;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityUseCaseFactory implements Factory<DeleteDay> {
  private final Provider<ChallengeApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ActivityUseCaseFactory(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeleteDay get() {
    return new DeleteDay(apiProvider.get(), errorHandlerProvider.get());
  }

  public static ActivityUseCaseFactory create(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ActivityUseCaseFactory(apiProvider, errorHandlerProvider);
  }
}
