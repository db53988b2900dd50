/*
 * Dagger factory for the LoginRouter binding. Each get takes a LoginPresenterImpl from its
 * provider and returns it through LoginModule.bindRouter. LoginActivityMembersInjector expects a
 * Provider of this same router type.
 */
package com.lorberia.workout100days.screens.activity_login.di;

import com.lorberia.workout100days.screens.activity_login.LoginPresenterImpl;
import com.lorberia.workout100days.screens.activity_login.LoginRouter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRouterFactory implements Factory<LoginRouter> {

    private final LoginModule module;

    private final Provider<LoginPresenterImpl> provider;

    public ProvideRouterFactory(LoginModule module, Provider<LoginPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LoginRouter get() {
        return provideRouter(module, provider.get());
    }

    public static LoginRouter provideRouter(LoginModule module, LoginPresenterImpl impl) {
        // bindRouter returns its argument, so the result is the presenter itself and the null
        // check fails only on a null presenter.
        return Preconditions.checkNotNull(module.bindRouter(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideRouterFactory create(LoginModule module, Provider<LoginPresenterImpl> provider) {
        return new ProvideRouterFactory(module, provider);
    }

}
