package app.di;

import javax.inject.Provider;

import app.network.api.LocationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import j.s;

/**
 * Supplies LocationApi from the s instance via ApiModule.provideCountriesApi. Nothing is kept, so
 * each get() calls the module again.
 */
public final class LocationApiFactory implements Factory<LocationApi> {
  private final ApiModule module;

  private final Provider<s> retrofitProvider;

  public LocationApiFactory(ApiModule module, Provider<s> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static LocationApiFactory create(ApiModule module, Provider<s> retrofitProvider) {
    return new LocationApiFactory(module, retrofitProvider);
  }

  public static LocationApi provideCountriesApi(ApiModule module, s retrofit) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCountriesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationApi get() {
    return provideCountriesApi(module, retrofitProvider.get());
  }
}
