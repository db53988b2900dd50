/*
 * Dagger factory that, despite its name, yields a CitySearchRepository. It pulls a LocationApi and
 * an ErrorHandler from providers on every get() and returns a new instance per call.
 */
package app.domain.query;

import app.error.ErrorHandler;
import app.network.api.LocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountriesQueryFactory implements Factory<CitySearchRepository> {
  private final Provider<LocationApi> apiProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CountriesQueryFactory(Provider<LocationApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CitySearchRepository get() {
    // Each call builds a new CitySearchRepository, so no state is shared between instances that
    // this factory returns.
    return new CitySearchRepository(apiProvider.get(), errorHandlerProvider.get());
  }

  public static CountriesQueryFactory create(Provider<LocationApi> apiProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CountriesQueryFactory(apiProvider, errorHandlerProvider);
  }
}
