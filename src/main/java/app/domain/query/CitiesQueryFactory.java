/*
 * Dagger factory that produces a CityListRepository from a LocationApi and an ErrorHandler. Both
 * providers are called on every get(), and a new repository is returned each time.
 */
package app.domain.query;

import app.error.ErrorHandler;
import app.network.api.LocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitiesQueryFactory implements Factory<CityListRepository> {
  private final Provider<LocationApi> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CitiesQueryFactory(Provider<LocationApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CityListRepository get() {
    // The API is passed first and the error handler second, matching this constructor call's
    // parameter order.
    return new CityListRepository(apiProvider.get(), errorHandlerProvider.get());
  }

  public static CitiesQueryFactory create(Provider<LocationApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CitiesQueryFactory(apiProvider, errorHandlerProvider);
  }
}
