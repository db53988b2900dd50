/*
 * Resolves Retrofit from its provider and hands it to the static provideCountriesApi, which builds
 * LocationApi through the module. Callers holding a module and a Retrofit can call that static
 * method without a factory instance.
 */
package app.di;

import javax.inject.Provider;

import app.network.api.LocationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Supplies LocationApi from Retrofit via ApiModule.provideCountriesApi. Nothing is kept, so
 * each get() calls the module again.
 */
public final class LocationApiFactory implements Factory<LocationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static LocationApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new LocationApiFactory(module, retrofitProvider);
  }

  public static LocationApi provideCountriesApi(ApiModule module, Retrofit retrofit) {
    // A null LocationApi from the module throws NullPointerException with this message, so get()
    // never yields null.
    return Preconditions.checkNotNull(module.provideCountriesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationApi get() {
    return provideCountriesApi(module, retrofitProvider.get());
  }
}
