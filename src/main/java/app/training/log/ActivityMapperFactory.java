/*
 * Supplies SaveDay through dagger.internal.Factory, using a ChallengeApi and an ErrorHandler taken
 * from their providers. Each get() reads both providers once and hands the API first and the
 * handler second to the SaveDay constructor.
 */
package app.training.log;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityMapperFactory implements Factory<SaveDay> {
  private final Provider<ChallengeApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ActivityMapperFactory(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SaveDay get() {
    return new SaveDay(apiProvider.get(), errorHandlerProvider.get());
  }

  public static ActivityMapperFactory create(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ActivityMapperFactory(apiProvider, errorHandlerProvider);
  }
}
