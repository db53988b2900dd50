/*
 * Dagger factory for UpdateProfile. Each get() takes an AuthApi and an ErrorHandler from the
 * stored providers and passes them, in that order, to a new instance; create() only wraps the
 * constructor.
 */
package app.account.auth;

import javax.inject.Provider;

import app.error.ErrorHandler;
import app.network.api.AuthApi;
import dagger.internal.Factory;

public final class SyncRepositoryFactory implements Factory<UpdateProfile> {
  private final Provider<AuthApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public SyncRepositoryFactory(Provider<AuthApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SyncRepositoryFactory create(Provider<AuthApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SyncRepositoryFactory(apiProvider, errorHandlerProvider);
  }

  @Override
  public UpdateProfile get() {
    // No instance is cached, so repeated calls return distinct objects.
    return new UpdateProfile(apiProvider.get(), errorHandlerProvider.get());
  }
}
