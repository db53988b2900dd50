/*
 * Dagger factory that builds a new LoginRouterImpl around whatever ForwardingNavigator its
 * provider returns.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

import dagger.internal.Factory;
import app.navigation.ForwardingNavigator;

import javax.inject.Provider;

public final class LoginRouterFactory implements Factory<LoginRouterImpl> {
    private final Provider<ForwardingNavigator> navigator;

    public LoginRouterFactory(Provider<ForwardingNavigator> provider) {
        this.navigator = provider;
    }

    @Override
    public LoginRouterImpl get() {
        // The navigator is resolved on each get(), so two routers may wrap different navigators if
        // the provider is not scoped.
        return new LoginRouterImpl(this.navigator.get());
    }

    public static LoginRouterFactory create(Provider<ForwardingNavigator> provider) {
        return new LoginRouterFactory(provider);
    }
}
