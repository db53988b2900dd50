/*
 * Exposes the module's stored MainView as a Dagger factory. get() reads the view through
 * proxyGetView. That method returns the same object on every call and throws a
 * NullPointerException if the module was built with a null view.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters.modules;

import com.lorberia.workout100days.screens.activity_main.change_parameters.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideViewFactory implements Factory<MainView> {
    private final MainActivityModule module;

    public MainActivityModule_ProvideViewFactory(MainActivityModule module) {
        this.module = module;
    }

    @Override
    public MainView get() {
        return proxyGetView(module);
    }

    public static MainActivityModule_ProvideViewFactory create(MainActivityModule module) {
        return new MainActivityModule_ProvideViewFactory(module);
    }

    public static MainView proxyGetView(MainActivityModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
