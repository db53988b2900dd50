/*
 * Supplies an ActivityNavigator by taking a NavigatorImpl from a provider and passing it through
 * ActivityModule.provideModel, which returns it typed as the interface. The provider is asked
 * again on each get, so whether callers share one navigator depends on that provider.
 */
package com.lorberia.workout100days.screens.activity_main.module;

import com.lorberia.workout100days.screens.activity_main.day.ActivityNavigator;
import com.lorberia.workout100days.screens.activity_main.day.NavigatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideModelFactory implements Factory<ActivityNavigator> {
    private final ActivityModule module;

    private final Provider<NavigatorImpl> provider;

    public ProvideModelFactory(ActivityModule module, Provider<NavigatorImpl> provider) {
                           this.module = module;
                           this.provider = provider;
                         }

    @Override
        public ActivityNavigator get() {
    return proxyProvideModel(module, provider.get());
  }

    /**
     * Usable without a factory instance when a NavigatorImpl is already at hand. With the shown
     * module, the null check fails only if injector itself is null, and it then throws
     * NullPointerException with the message.
     */
    public static ActivityNavigator proxyProvideModel(ActivityModule instance, NavigatorImpl injector) {
    return Preconditions.checkNotNull(instance.provideModel(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

    public static ProvideModelFactory create(ActivityModule module, Provider<NavigatorImpl> provider) {
        return new ProvideModelFactory(module, provider);
    }
}
