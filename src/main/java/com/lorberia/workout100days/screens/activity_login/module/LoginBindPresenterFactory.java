/*
 * Supplies a RegistrationApi for Dagger by taking an AuthRepositoryImpl from the provider and
 * passing it through LoginModule.bindPresenter, which hands the same object back under the
 * interface type. The static proxyBindPresenter also lets a component perform the binding without
 * a factory instance.
 */
package com.lorberia.workout100days.screens.activity_login.module;

import com.lorberia.workout100days.screens.activity_login.presenter2.AuthRepositoryImpl;
import com.lorberia.workout100days.screens.activity_login.presenter2.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class LoginBindPresenterFactory implements Factory<RegistrationApi> {
    private final LoginModule module;

    private final Provider<AuthRepositoryImpl> provider;

    public LoginBindPresenterFactory(LoginModule module, Provider<AuthRepositoryImpl> provider)  {
        this.module = module;
        this.provider = provider;
    }

    public static RegistrationApi proxyBindPresenter(LoginModule instance, AuthRepositoryImpl presenter) {
        return checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoginBindPresenterFactory create(LoginModule module, Provider<AuthRepositoryImpl> provider) {
        return new LoginBindPresenterFactory(module, provider);
    }

    @Override
    public RegistrationApi get() {
        // Nothing is cached here: every get() asks the provider again, so whether the same
        // AuthRepositoryImpl comes back depends only on that provider.
        return proxyBindPresenter(module, provider.get());
    }
}
