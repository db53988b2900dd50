/*
 * Takes Retrofit from its provider and passes it to the static provideUsersApi, which builds
 * UserApi through ApiModule. That static method can also be called directly when a module and a
 * Retrofit are in hand.
 */
package app.di;

import javax.inject.Provider;

import app.network.api.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Supplies UserApi from Retrofit via ApiModule.provideUsersApi. Each get() calls the module
 * again.
 */
public final class UserApiFactory implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUsersApi(ApiModule module, Retrofit retrofit) {
    // A null UserApi from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideUsersApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserApi get() {
    return provideUsersApi(module, retrofitProvider.get());
  }
}
