/*
 * Dagger factory that, despite its name, returns a UserProfileRepository built from a UserApi and
 * an ErrorHandler. The providers are resolved on every get() call, and a new repository is created
 * each time.
 */
package app.domain.query;

import app.error.ErrorHandler;
import app.network.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileQueryImplFactory implements Factory<UserProfileRepository> {
  private final Provider<UserApi> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public UserProfileQueryImplFactory(Provider<UserApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Each get() resolves both providers again and passes the API before the error handler.
    return new UserProfileRepository(apiProvider.get(), errorHandlerProvider.get());
  }

  public static UserProfileQueryImplFactory create(Provider<UserApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UserProfileQueryImplFactory(apiProvider, errorHandlerProvider);
  }
}
