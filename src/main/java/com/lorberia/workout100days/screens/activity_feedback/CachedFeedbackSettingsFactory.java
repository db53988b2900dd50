/*
 * Dagger factory that creates a fresh CachedFeedbackSettings on each get from a SettingsStore
 * provider and an AppPreferences provider.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import app.prefs.AppPreferences;
import app.prefs.SettingsStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CachedFeedbackSettingsFactory implements Factory<CachedFeedbackSettings> {
    private final Provider<AppPreferences> defaultsProvider;
    private final Provider<SettingsStore> storeProvider;

    /**
     * The first provider is the store and the second the preferences; create keeps this order.
     */
    public CachedFeedbackSettingsFactory(Provider<SettingsStore> provider, Provider<AppPreferences> provider2) {
        this.storeProvider = provider;
        this.defaultsProvider = provider2;
    }

    @Override
    public CachedFeedbackSettings get() {
        // Arguments follow the CachedFeedbackSettings constructor order: store, then preferences.
        return new CachedFeedbackSettings(this.storeProvider.get(), this.defaultsProvider.get());
    }

    public static CachedFeedbackSettingsFactory create(Provider<SettingsStore> provider, Provider<AppPreferences> provider2) {
        return new CachedFeedbackSettingsFactory(provider, provider2);
    }
}
