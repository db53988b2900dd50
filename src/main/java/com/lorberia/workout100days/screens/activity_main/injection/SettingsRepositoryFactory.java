/*
 * Creates a new SettingsRepository on every get() call by reading one value each from a StatsRepo
 * provider and a SettingsStore provider. The static create method only wraps both providers in a
 * factory.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

import app.prefs.SettingsStore;
import app.data.stats.StatsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {
    private final Provider<StatsRepo> storageProvider;

    private final Provider<SettingsStore> settingsProvider;

    public SettingsRepositoryFactory(Provider<StatsRepo> storageProvider, 
            Provider<SettingsStore> settingsProvider) {
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SettingsRepository get() {
        // storageProvider comes first because the SettingsRepository constructor takes the
        // StatsRepo before the SettingsStore. The two types differ, so a swap would not compile.
        SettingsRepository repository = new SettingsRepository(this.storageProvider.get(), this.settingsProvider.get());
        return repository;
    }

    public static SettingsRepositoryFactory create(Provider<StatsRepo> storageProvider, 
            Provider<SettingsStore> settingsProvider) {
        return new SettingsRepositoryFactory(storageProvider, settingsProvider);
    }
}
