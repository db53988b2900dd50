/*
 * Supplies TokenStore by fetching an AuthTokenStore from its provider and passing it to
 * SettingsBindingsModule.bindSettings, which returns that same object typed as TokenStore. The
 * factory holds no result, so each get() repeats the lookup.
 */
package app.di;

import javax.inject.Provider;

import app.prefs.AuthTokenStore;
import app.prefs.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<TokenStore> {
  private final SettingsBindingsModule module;

  private final Provider<AuthTokenStore> authTokenStoreProvider;

  public TokenStoreFactory(SettingsBindingsModule module,
      Provider<AuthTokenStore> authTokenStoreProvider) {
    this.module = module;
    this.authTokenStoreProvider = authTokenStoreProvider;
  }

  public static TokenStoreFactory create(SettingsBindingsModule module,
      Provider<AuthTokenStore> authTokenStoreProvider) {
    return new TokenStoreFactory(module, authTokenStoreProvider);
  }

  public static TokenStore proxyBindSettings(SettingsBindingsModule instance,
      AuthTokenStore settings) {
    // A null store, whether passed in or returned, throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindSettings(settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TokenStore get() {
    return proxyBindSettings(module, authTokenStoreProvider.get());
  }
}
