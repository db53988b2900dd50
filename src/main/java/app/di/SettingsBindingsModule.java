/*
 * Exposes AuthTokenStore as TokenStore by returning the given object unchanged.
 */
package app.di;

import javax.inject.Singleton;

import app.prefs.AuthTokenStore;
import app.prefs.TokenStore;

public final class SettingsBindingsModule {
    @Singleton
    public final TokenStore bindSettings(AuthTokenStore settings) {
        return settings;
    }
}
