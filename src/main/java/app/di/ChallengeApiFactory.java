/*
 * Turns a Retrofit instance into ChallengeApi. get() pulls Retrofit from its provider first, then
 * hands it to the static provideSyncApi. Callers that already hold both arguments can call that
 * static method directly.
 */
package app.di;

import javax.inject.Provider;

import app.network.api.ChallengeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Supplies ChallengeApi from Retrofit through ApiModule.provideSyncApi. Nothing is cached
 * here, so each get() calls the module again.
 */
public final class ChallengeApiFactory implements Factory<ChallengeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChallengeApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ChallengeApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ChallengeApiFactory(module, retrofitProvider);
  }

  public static ChallengeApi provideSyncApi(ApiModule module, Retrofit retrofit) {
    // A null from the module throws NullPointerException with the given message, so get() never
    // returns null.
    return Preconditions.checkNotNull(module.provideSyncApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChallengeApi get() {
    return provideSyncApi(module, retrofitProvider.get());
  }
}
