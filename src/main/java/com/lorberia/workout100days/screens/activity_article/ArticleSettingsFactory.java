/*
 * Dagger factory for ArticleSettingsImpl that asks its AppPreferences provider on every get and
 * wraps the result in a new settings object. The static create method only forwards to the
 * constructor.
 */
package com.lorberia.workout100days.screens.activity_article;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleSettingsFactory implements Factory<ArticleSettingsImpl> {
    private final Provider<AppPreferences> preferencesProvider;

    public ArticleSettingsFactory(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static ArticleSettingsFactory create(Provider<AppPreferences> preferencesProvider) {
        return new ArticleSettingsFactory(preferencesProvider);
    }

    @Override
    public ArticleSettingsImpl get() {
        return new ArticleSettingsImpl(this.preferencesProvider.get());
    }
}
