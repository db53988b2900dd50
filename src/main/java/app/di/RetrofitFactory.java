/*
 * get() resolves Gson before OkHttpClient, since arguments are evaluated left to right, then hands
 * both to the static provideRetrofit. Callers that already hold a module, a Gson and a client can
 * call that static method directly.
 */
package app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

/**
 * Produces Retrofit through NetworkModule from Gson and OkHttpClient. It holds no result, so
 * each get() asks both providers and the module again.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, Gson gson, OkHttpClient client) {
    // Delegates to NetworkModule.provideRetrofit and turns a null result into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideRetrofit(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
  }
}
