/*
 * Dagger factory that supplies the LoginNavigator held by a LoginModule. get() goes through the
 * static proxy, which reads the module's navigator and rejects null.
 */
package com.lorberia.workout100days.screens.activity_login.presenter.di;

import com.lorberia.workout100days.screens.activity_login.presenter.LoginNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigatorFactory implements Factory<LoginNavigator> {
    private final LoginModule module;

    public ProvideNavigatorFactory(LoginModule module) {
        this.module = module;
    }

    public static ProvideNavigatorFactory create(LoginModule module) {
        return new ProvideNavigatorFactory(module);
    }

    public static LoginNavigator proxyProvideLoginNavigator(LoginModule instance) {
        // Unlike the sibling factories, this one keeps the module's return value, since the module
        // is the only source of the navigator.
        LoginNavigator provided = instance.provideLoginNavigator();
        // A module constructed with a null navigator fails here with NullPointerException, not
        // when the module is built.
        Preconditions.checkNotNull(provided,
                "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    @Override
    public LoginNavigator get() {
        return proxyProvideLoginNavigator(this.module);
    }
}
