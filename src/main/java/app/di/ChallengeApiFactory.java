package app.di;

import javax.inject.Provider;

import app.network.api.ChallengeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import j.s;

/**
 * Supplies ChallengeApi from the s instance through ApiModule.provideSyncApi. Nothing is cached
 * here, so each get() calls the module again.
 */
public final class ChallengeApiFactory implements Factory<ChallengeApi> {
  private final ApiModule module;

  private final Provider<s> retrofitProvider;

  public ChallengeApiFactory(ApiModule module, Provider<s> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ChallengeApiFactory create(ApiModule module, Provider<s> retrofitProvider) {
    return new ChallengeApiFactory(module, retrofitProvider);
  }

  public static ChallengeApi provideSyncApi(ApiModule module, s retrofit) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSyncApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChallengeApi get() {
    return provideSyncApi(module, retrofitProvider.get());
  }
}
