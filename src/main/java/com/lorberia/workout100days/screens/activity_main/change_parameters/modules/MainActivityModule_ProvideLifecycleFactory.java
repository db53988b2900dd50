/*
 * Exposes MainActivityModule.provideLifecycle as a Dagger factory for ScreenLifecycle. get()
 * fetches a ScreenLifecycleImpl from the provider and passes it, with the stored module, to the
 * static provideLifecycle. That method calls the module method and checks the result before
 * returning it.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters.modules;

import com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycle;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycleImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideLifecycleFactory implements Factory<ScreenLifecycle> {
    private final MainActivityModule module;

    private final Provider<ScreenLifecycleImpl> provider;

    public MainActivityModule_ProvideLifecycleFactory(MainActivityModule module, Provider<ScreenLifecycleImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ScreenLifecycle get() {
        return provideLifecycle(module, provider.get());
    }

    public static ScreenLifecycle provideLifecycle(MainActivityModule module, ScreenLifecycleImpl screenLifecycleImpl) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module returns null. Because the module returns its argument, that happens when the
        // provider yields null.
        return Preconditions.checkNotNull(module.provideLifecycle(screenLifecycleImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideLifecycleFactory  create(com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule module, Provider<ScreenLifecycleImpl> provider) {
        return new com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideLifecycleFactory(module, provider);
    }
}
