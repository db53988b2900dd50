/*
 * Builds OkHttpClient through NetworkModule from three inputs, each drawn from its own provider: a
 * Cache, an HttpLoggingInterceptor and an AuthInterceptor. get() resolves them in that order and
 * passes them to the static provideOkHttpClient, which delegates to the module and rejects a null
 * client. Nothing is cached here, so each get() resolves all three providers and calls the module
 * again.
 */
package app.di;

import javax.inject.Provider;

import app.auth.token.AuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingProvider = loggingProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new OkHttpClientFactory(module, cacheProvider, loggingProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, Cache cache,
      HttpLoggingInterceptor logging, AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(cache, logging, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the cache provider runs before the logging and
    // auth providers. A provider that throws stops the ones after it from running.
    return provideOkHttpClient(module, cacheProvider.get(), loggingProvider.get(), authInterceptorProvider.get());
  }
}
