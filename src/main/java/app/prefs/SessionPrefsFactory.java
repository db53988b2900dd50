/*
 * Supplies AuthTokenStore instances to the dependency-injection graph, each built on the
 * SharedPreferences its provider returns.
 */
package app.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionPrefsFactory implements Factory<AuthTokenStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SessionPrefsFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static SessionPrefsFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new SessionPrefsFactory(preferencesProvider);
  }

  @Override
  public AuthTokenStore get() {
    // Builds a new AuthTokenStore on each call, and nothing is cached in this factory.
    return new AuthTokenStore(preferencesProvider.get());
  }
}
