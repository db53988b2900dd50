/*
 * Fills LoginActivity's injected field: injectMembers fetches a LoginRouter from the provider and
 * stores it in the activity's presenter field.
 */
package com.lorberia.workout100days.screens.activity_login;

import dagger.MembersInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final javax.inject.Provider<LoginRouter> routerProvider;

    public LoginActivityMembersInjector(javax.inject.Provider<LoginRouter> routerProvider) {
        this.routerProvider = routerProvider;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectRouter(instance, routerProvider.get());
    }

    /**
     * Writes the field directly, so presenter must be non-private for this class to compile.
     */
    public static void injectRouter(LoginActivity instance, LoginRouter presenter) {
        instance.presenter = presenter;
    }

}
