/*
 * The module method is reached on every get with a fresh provider.get call, so whether callers
 * share one DaysManager depends on the provider, and a null result is turned into an exception
 * instead of being returned.
 */
package com.lorberia.workout100days.screens.activity_main.module;

import com.lorberia.workout100days.screens.activity_main.days.DaysManager;
import com.lorberia.workout100days.screens.activity_main.day.ScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ScreenPresenter by passing a DaysManager from the provider through
 * ActivityModule.provideView.
 */
public final class ProvideViewFactory implements Factory<ScreenPresenter> {
    private final ActivityModule module;

    private final Provider<DaysManager> provider;

    public ProvideViewFactory(ActivityModule module, Provider<DaysManager> provider) {
                           this.module = module;
                           this.provider = provider;
                         }

    @Override
        public ScreenPresenter get() {
    return proxyProvideView(module, provider.get());
  }

    /**
     * Callable without a factory instance; because the shown provideView returns its argument, the
     * null check fires only when injector is null, throwing NullPointerException with the message.
     */
    public static ScreenPresenter proxyProvideView(ActivityModule instance, DaysManager injector) {
    return Preconditions.checkNotNull(instance.provideView(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

    public static ProvideViewFactory create(ActivityModule module, Provider<DaysManager> provider) {
        return new ProvideViewFactory(module, provider);
    }
}
