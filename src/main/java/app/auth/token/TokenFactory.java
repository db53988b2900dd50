/*
 * Builds an AuthInterceptor around a TokenStore for dagger.internal.Factory. The store is read
 * from its Provider on every get() call, not at construction.
 */
package app.auth.token;

import app.prefs.TokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TokenFactory implements Factory<AuthInterceptor> {
  private final Provider<TokenStore> tokenProvider;

  public TokenFactory(Provider<TokenStore> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthInterceptor get() {
    return new AuthInterceptor(tokenProvider.get());
  }

  public static TokenFactory create(Provider<TokenStore> tokenProvider) {
    return new TokenFactory(tokenProvider);
  }
}
