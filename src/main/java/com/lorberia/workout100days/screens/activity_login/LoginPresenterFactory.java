/*
 * Dagger factory that constructs a fresh LoginPresenterImpl on each get from a LoginView and a
 * LoginActionHandler.
 */
package com.lorberia.workout100days.screens.activity_login;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenterImpl> {

    private final Provider<LoginView> viewProvider;

    private final Provider<LoginActionHandler> actionHandlerProvider;

    public LoginPresenterFactory(Provider<LoginView> viewProvider, Provider<LoginActionHandler> actionHandlerProvider) {
        this.viewProvider = viewProvider;
        this.actionHandlerProvider = actionHandlerProvider;
    }

    @Override
    public LoginPresenterImpl get() {
        // Resolves the view provider before the action handler, since Java evaluates arguments
        // left to right; neither result is null-checked here.
        return new LoginPresenterImpl(
                viewProvider.get(),
                actionHandlerProvider.get()
        );
    }

    /**
     * Keeps both providers without calling them.
     */
    public static LoginPresenterFactory create(Provider<LoginView> viewProvider, Provider<LoginActionHandler> actionHandlerProvider) {
        return new LoginPresenterFactory(viewProvider, actionHandlerProvider);
    }

}
