/*
 * Builds a BasicAuthGenerator around a TokenStore for dagger.internal.Factory. The store is taken
 * from its Provider on every get() call rather than when the factory is constructed.
 */
package app.auth.token;

import app.prefs.TokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthTokenFactory implements Factory<BasicAuthGenerator> {
  private final Provider<TokenStore> authTokenProvider;

  public AuthTokenFactory(Provider<TokenStore> authTokenProvider) {
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public BasicAuthGenerator get() {
    return new BasicAuthGenerator(authTokenProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AuthTokenFactory create(Provider<TokenStore> authTokenProvider) {
    return new AuthTokenFactory(authTokenProvider);
  }
}
