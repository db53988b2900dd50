/*
 * Dagger factory that produces a RunListRepository, built from a LocationApi and an ErrorHandler.
 * Both are resolved lazily from providers, and a new repository is created on every get().
 */
package app.domain.query;

import app.error.ErrorHandler;
import app.network.api.LocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryListQueryFactory implements Factory<RunListRepository> {
  private final Provider<LocationApi> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CountryListQueryFactory(Provider<LocationApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RunListRepository get() {
    // The API comes first and the error handler second; a new instance is returned for each call.
    return new RunListRepository(apiProvider.get(), errorHandlerProvider.get());
  }

  public static CountryListQueryFactory create(Provider<LocationApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CountryListQueryFactory(apiProvider, errorHandlerProvider);
  }
}
