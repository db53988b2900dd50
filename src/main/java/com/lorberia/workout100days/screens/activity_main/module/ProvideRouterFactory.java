/*
 * Supplies a ScreenDataListener by taking a DayPresenter from a provider and passing it through
 * ActivityModule.provideRouter, which returns the same object typed as the interface; the provider
 * is asked anew on every get.
 */
package com.lorberia.workout100days.screens.activity_main.module;

import com.lorberia.workout100days.screens.activity_main.day.DayPresenter;
import com.lorberia.workout100days.screens.activity_main.day.ScreenDataListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRouterFactory implements Factory<ScreenDataListener> {
    private final ActivityModule module;

    private final Provider<DayPresenter> provider;

    public ProvideRouterFactory(ActivityModule module, Provider<DayPresenter> provider) {
                           this.module = module;
                           this.provider = provider;
                         }

    @Override
        public ScreenDataListener get() {
    return proxyProvideRouter(module, provider.get());
  }

    /**
     * Static form for callers that already hold a DayPresenter. A null from provideRouter throws
     * NullPointerException with the message, and with the shown module that means a null injector.
     */
    public static ScreenDataListener proxyProvideRouter(ActivityModule instance, DayPresenter injector) {
    return Preconditions.checkNotNull(instance.provideRouter(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

    public static ProvideRouterFactory create(ActivityModule module, Provider<DayPresenter> provider) {
        return new ProvideRouterFactory(module, provider);
    }
}
