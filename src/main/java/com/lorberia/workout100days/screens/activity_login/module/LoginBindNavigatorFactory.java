/*
 * Supplies a ProfileView for Dagger by taking a LoginPresenter from the injected provider and
 * passing it through LoginModule.bindNavigator, which returns that same object typed as
 * ProfileView. The static create and proxyBindNavigator methods let a component build the factory
 * or do the binding without an instance, and get() chains the two steps.
 */
package com.lorberia.workout100days.screens.activity_login.module;

import com.lorberia.workout100days.screens.activity_login.presenter2.LoginPresenter;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileView;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class LoginBindNavigatorFactory implements Factory<ProfileView> {
    private final LoginModule module;

    private final Provider<LoginPresenter> provider;

    public LoginBindNavigatorFactory(LoginModule module, Provider<LoginPresenter> provider)  {
        this.module = module;
        this.provider = provider;
    }

    public static ProfileView proxyBindNavigator(LoginModule instance, LoginPresenter mainPresenter) {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null, so a caller never receives a null ProfileView.
        return checkNotNull(instance.bindNavigator(mainPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoginBindNavigatorFactory create(LoginModule module, Provider<LoginPresenter> provider) {
        return new LoginBindNavigatorFactory(module, provider);
    }

    @Override
    public ProfileView get() {
        return proxyBindNavigator(module, provider.get());
    }
}
