/*
 * Supplies the SettingsReader by taking a SettingsRepository from repositoryProvider and passing
 * it through ActivityModule.provideSettingsReader, which returns the same object typed as the
 * interface. MainPresenterFactory receives the resulting reader. A null from the module method
 * makes get() throw.
 */
package com.lorberia.workout100days.screens.activity_main.injection.modules;

import com.lorberia.workout100days.screens.activity_main.injection.SettingsReader;
import com.lorberia.workout100days.screens.activity_main.injection.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsReaderFactory implements Factory<SettingsReader> {
    private final ActivityModule module;

    private final Provider<SettingsRepository> repositoryProvider;

    public ProvideSettingsReaderFactory(ActivityModule module, 
            Provider<SettingsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SettingsReader get() {
        // The repository is fetched before the module method runs, so each get() call triggers
        // exactly one repositoryProvider.get().
        return provideSettingsReader(this.module, this.repositoryProvider.get());
    }

    public static SettingsReader provideSettingsReader(ActivityModule module, 
            SettingsRepository repository) {
        // Throws a NullPointerException with this message if the module method returns null.
        return (SettingsReader) Preconditions.checkNotNull(module.provideSettingsReader(repository), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideSettingsReaderFactory create(ActivityModule module, 
            Provider<SettingsRepository> repositoryProvider) {
        return new ProvideSettingsReaderFactory(module, repositoryProvider);
    }
}
