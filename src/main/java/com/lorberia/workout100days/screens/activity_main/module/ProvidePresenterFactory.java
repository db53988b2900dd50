/*
 * Supplies a ListPresenter by taking a DayItemMapper from a provider, such as
 * ListPresenterFactory, and passing it through ActivityModule.providePresenter, which returns the
 * same object typed as the interface. The provider is asked on every get, so with
 * ListPresenterFactory each call yields a new mapper.
 */
package com.lorberia.workout100days.screens.activity_main.module;

import com.lorberia.workout100days.screens.activity_main.list.DayItemMapper;
import com.lorberia.workout100days.screens.activity_main.list.ListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<ListPresenter> {
    private final ActivityModule module;
    private final Provider<DayItemMapper> provider;

    public ProvidePresenterFactory(ActivityModule module, Provider<DayItemMapper> provider) {
                           this.module = module;
                           this.provider = provider;
                         }

    @Override
        public ListPresenter get() {
    return proxyProvidePresenter(module, provider.get());
  }

    public static ProvidePresenterFactory create(ActivityModule module, Provider<DayItemMapper> provider) {
        return new ProvidePresenterFactory(module, provider);
    }

    /**
     * Throws NullPointerException with the message if providePresenter returns null; because the
     * shown module returns its argument, that happens only when presenter is null.
     */
    public static ListPresenter proxyProvidePresenter(ActivityModule instance, DayItemMapper presenter) {
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
