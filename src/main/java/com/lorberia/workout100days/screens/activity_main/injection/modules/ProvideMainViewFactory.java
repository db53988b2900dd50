/*
 * Supplies the module's MainView. Both get() and the static provideView call
 * ActivityModule.provideView and fail at once if it returns null.
 */
package com.lorberia.workout100days.screens.activity_main.injection.modules;

import com.lorberia.workout100days.screens.activity_main.injection.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMainViewFactory implements Factory<MainView> {
    private final ActivityModule module;

    public ProvideMainViewFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public MainView get() {
        return provideView(this.module);
    }

    public static ProvideMainViewFactory create(ActivityModule module) {
        return new ProvideMainViewFactory(module);
    }

    public static MainView provideView(ActivityModule module) {
        // checkNotNull throws a NullPointerException with this message instead of passing a null
        // view on to the presenter.
        return (MainView) Preconditions.checkNotNull(module.provideView(), 
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
