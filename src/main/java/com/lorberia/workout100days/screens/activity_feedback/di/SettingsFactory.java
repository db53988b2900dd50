/*
 * Dagger factory for FeedbackSettings that gets a CachedFeedbackSettings from its provider and
 * routes it through FeedbackModule.provideSettings, an identity binding.
 */
package com.lorberia.workout100days.screens.activity_feedback.di;

import com.lorberia.workout100days.screens.activity_feedback.CachedFeedbackSettings;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<FeedbackSettings> {
    private final FeedbackModule module;
    private final Provider<CachedFeedbackSettings> settingsProvider;

    public SettingsFactory(FeedbackModule module, Provider<CachedFeedbackSettings> provider) {
        this.module = module;
        this.settingsProvider = provider;
    }

    @Override
    public FeedbackSettings get() {
        // The provider runs on each get; with CachedFeedbackSettingsFactory behind it, each call
        // gives a new wrapper, but each wrapper only forwards to the store it was given.
        return provideSettings(this.module, this.settingsProvider.get());
    }

    /**
     * The binding is not nullable, so a null from the module makes checkNotNull throw a
     * NullPointerException before FeedbackPresenterFactory could receive it.
     */
    public static FeedbackSettings provideSettings(FeedbackModule module, CachedFeedbackSettings cachedSettings) {
        FeedbackSettings provideSettings = module.provideSettings(cachedSettings);
        Preconditions.checkNotNull(provideSettings, "Cannot return null from a non-@Nullable @Provides method");
        return (FeedbackSettings) provideSettings;
    }

    public static SettingsFactory create(FeedbackModule module, Provider<CachedFeedbackSettings> provider) {
        return new SettingsFactory(module, provider);
    }

}
