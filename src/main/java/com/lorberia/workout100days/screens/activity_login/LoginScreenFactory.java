/*
 * Maps a screen name to a new fragment. The name is resolved to a LoginScreen constant, then LOGIN
 * yields a LoginFragment and REGISTRATION a ProfileFragment.
 */
package com.lorberia.workout100days.screens.activity_login;

import com.lorberia.workout100days.screens.activity_login.presenter.LoginFragment;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileFragment;

import app.ui.base.ArticleBaseFragment;
import app.navigation.ScreenFactory;

public final class LoginScreenFactory implements ScreenFactory {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final LoginScreenFactory INSTANCE = new LoginScreenFactory();

    private LoginScreenFactory() {
    }

    @Override
    public ArticleBaseFragment createScreen(String name) {
        LoginScreen screen = null;

        // valueOf is case-sensitive and throws for unknown or null names. Catching the error
        // leaves screen null, so "LOGIN" gives a LoginFragment while "login" or null makes this
        // method return null.
        try {
            screen = LoginScreen.valueOf(name);
        } catch (Throwable ignored) {
        }

        ArticleBaseFragment fragment = null;

        if (screen != null) {
            switch (screen) {
                case LOGIN:
                    fragment = new LoginFragment();
                    break;
                case REGISTRATION:
                    fragment = new ProfileFragment();
                    break;
            }
        }

        return fragment;
    }

}
