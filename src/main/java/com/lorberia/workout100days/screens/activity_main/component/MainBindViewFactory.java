/*
 * Supplies the MainView stored in MainModule, needing no providers because the module already
 * holds it.
 */
package com.lorberia.workout100days.screens.activity_main.component;

import com.lorberia.workout100days.screens.activity_main.MainView;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class MainBindViewFactory implements Factory<MainView>{
    private final MainModule module;

    public MainBindViewFactory(MainModule module)  {
        this.module = module;
    }

    public static MainBindViewFactory create(MainModule module) {
        return new MainBindViewFactory(module);
    }

    public static MainView proxyGetView(MainModule instance) {
        // Fails with a NullPointerException if the module was built with a null view, since
        // getView returns that field unchanged.
        return checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MainView get() {
        return proxyGetView(module);
    }
}
