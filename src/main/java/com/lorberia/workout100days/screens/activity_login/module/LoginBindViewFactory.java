/*
 * Supplies a ProfileRouter for Dagger by taking a ProfileRouterImpl from the provider and passing
 * it through LoginModule.bindView, which returns that object typed as the interface. Each get()
 * repeats the provider call.
 */
package com.lorberia.workout100days.screens.activity_login.module;

import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileRouter;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileRouterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class LoginBindViewFactory implements Factory<ProfileRouter> {
    private final LoginModule module;

    private final Provider<ProfileRouterImpl> provider;

    public LoginBindViewFactory(LoginModule module, Provider<ProfileRouterImpl> provider)  {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Usable without a factory instance; bindView returns navigatorImpl unchanged, and the null
     * check turns a null result into a NullPointerException with the message below.
     */
    public static ProfileRouter proxyBindView(LoginModule instance, ProfileRouterImpl navigatorImpl) {
        return checkNotNull(instance.bindView(navigatorImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoginBindViewFactory create(LoginModule module, Provider<ProfileRouterImpl> provider) {
        return new LoginBindViewFactory(module, provider);
    }

    @Override
    public ProfileRouter get() {
        return proxyBindView(module, provider.get());
    }
}
