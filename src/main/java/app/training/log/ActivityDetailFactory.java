/*
 * Builds UpdateProgress for dagger.internal.Factory from a ChallengeApi and an ErrorHandler. Each
 * get() draws one value from both providers and passes them in that order. The static create()
 * only wraps the constructor and resolves nothing itself.
 */
package app.training.log;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityDetailFactory implements Factory<UpdateProgress> {
  private final Provider<ChallengeApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ActivityDetailFactory(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UpdateProgress get() {
    return new UpdateProgress(apiProvider.get(), errorHandlerProvider.get());
  }

  public static ActivityDetailFactory create(
      Provider<ChallengeApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ActivityDetailFactory(apiProvider, errorHandlerProvider);
  }
}
