package com.lorberia.workout100days.screens.activity_login;

import dagger.MembersInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {

    @Override
    public void injectMembers(LoginActivity instance) {
        injectRouter(instance, instance.presenter);
    }

    /**
     * Writes the router into the activity's presenter field directly, so that field must stay
     * visible to this package.
     */
    public static void injectRouter(LoginActivity instance, LoginRouter presenter) {
        instance.presenter = presenter;
    }

}
