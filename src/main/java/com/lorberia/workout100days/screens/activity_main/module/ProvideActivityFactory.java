/*
 * Supplies the ScreenView held by an ActivityModule through Dagger's Factory interface; get and
 * the static provideActivity both read getActivity, so every call yields the same stored object.
 */
package com.lorberia.workout100days.screens.activity_main.module;

import com.lorberia.workout100days.screens.activity_main.day.ScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<ScreenView> {
    private final ActivityModule module;

    public ProvideActivityFactory(ActivityModule module) {
                           this.module = module;
                         }

    @Override
        public ScreenView get() {
    return provideActivity(module);
  }

    public static ProvideActivityFactory create(ActivityModule module) {
        return new ProvideActivityFactory(module);
    }

    /**
     * Throws a NullPointerException carrying the message when the module holds null, rather than
     * passing null on.
     */
    public static ScreenView provideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
