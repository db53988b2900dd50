/*
 * Supplies AppPreferences2 instances to the dependency-injection graph, each built on the
 * SharedPreferences its provider returns.
 */
package app.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemePrefsFactory implements Factory<AppPreferences2> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ThemePrefsFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static ThemePrefsFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new ThemePrefsFactory(preferencesProvider);
  }

  @Override
  public AppPreferences2 get() {
    // A new AppPreferences2 is created on every call, and this factory keeps none.
    return new AppPreferences2(preferencesProvider.get());
  }
}
