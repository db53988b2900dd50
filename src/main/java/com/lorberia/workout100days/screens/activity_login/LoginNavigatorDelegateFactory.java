/*
 * Dagger factory that builds a new LoginNavigatorDelegate on each get, wrapping whatever
 * ForwardingNavigator the provider returns at that moment.
 */
package com.lorberia.workout100days.screens.activity_login;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.navigation.ForwardingNavigator;

public final class LoginNavigatorDelegateFactory implements Factory<LoginNavigatorDelegate> {

    private final Provider<ForwardingNavigator> provider;

    public LoginNavigatorDelegateFactory(Provider<ForwardingNavigator> provider) {
        this.provider = provider;
    }

    @Override
    public LoginNavigatorDelegate get() {
        return new LoginNavigatorDelegate(provider.get());
    }

    /**
     * Static constructor; storing the provider defers resolving the navigator until get.
     */
    public static LoginNavigatorDelegateFactory create(Provider<ForwardingNavigator> provider) {
        return new LoginNavigatorDelegateFactory(provider);
    }

}
