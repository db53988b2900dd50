/*
 * Dagger factory that returns the ForwardingNavigator held by LoginModule; since the module builds
 * it once, every get yields the same SingleFragmentNavigator.
 */
package com.lorberia.workout100days.screens.activity_login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.ForwardingNavigator;

public final class ProvideNavigatorFactory implements Factory<ForwardingNavigator> {

    private final LoginModule module;

    public ProvideNavigatorFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public ForwardingNavigator get() {
        return provideNavigator(module);
    }

    public static ForwardingNavigator provideNavigator(LoginModule module) {
        // The null check cannot fail for a module built by its constructor, which always assigns a
        // new navigator to the final field.
        return Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideNavigatorFactory create(LoginModule module) {
        return new ProvideNavigatorFactory(module);
    }

}
