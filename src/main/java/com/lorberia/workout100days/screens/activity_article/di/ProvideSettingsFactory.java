/*
 * Dagger factory for the ArticleSettings binding: get takes an ArticleSettingsImpl from its
 * provider and routes it through ArticleModule.provideSettings, which returns it typed as the
 * interface. The impl provider is read on each call, so whether instances repeat depends on that
 * provider.
 */
package com.lorberia.workout100days.screens.activity_article.di;

import com.lorberia.workout100days.screens.activity_article.ArticleSettings;
import com.lorberia.workout100days.screens.activity_article.ArticleSettingsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsFactory implements Factory<ArticleSettings> {
    private final ArticleModule module;
    private final Provider<ArticleSettingsImpl> settingsProvider;

    public ProvideSettingsFactory(ArticleModule module, Provider<ArticleSettingsImpl> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static ArticleSettings provideSettings(ArticleModule module, ArticleSettingsImpl impl) {
        ArticleSettings settings = module.provideSettings(impl);
        // Null from the module throws NullPointerException with this message before it can be
        // injected.
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }

    public static ProvideSettingsFactory create(ArticleModule module, Provider<ArticleSettingsImpl> settingsProvider) {
        return new ProvideSettingsFactory(module, settingsProvider);
    }

    @Override
    public ArticleSettings get() {
        return provideSettings(this.module, this.settingsProvider.get());
    }
}
