/*
 * Dagger factory matching RawResponseRepository's @Inject constructor. Each get() takes an AuthApi
 * and an ErrorHandler from the stored providers and builds a new repository; create() only wraps
 * the constructor.
 */
package app.account.auth;

import javax.inject.Provider;

import app.error.ErrorHandler;
import app.network.api.AuthApi;
import dagger.internal.Factory;

public final class RawResponseRepositoryFactory implements Factory<RawResponseRepository> {
  private final Provider<AuthApi> apiProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public RawResponseRepositoryFactory(Provider<AuthApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RawResponseRepositoryFactory create(Provider<AuthApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new RawResponseRepositoryFactory(apiProvider, errorHandlerProvider);
  }

  @Override
  public RawResponseRepository get() {
    // Nothing is cached, so every call does a fresh provider lookup and yields a distinct
    // repository.
    return new RawResponseRepository(apiProvider.get(), errorHandlerProvider.get());
  }
}
