/*
 * Sets MainActivity's presenter field directly from a MainPresenter; the static injectPresenter
 * requires that field to be accessible from this package.
 */
package com.lorberia.workout100days.screens.activity_main;

import dagger.MembersInjector;

public final class MainActivityInjector implements MembersInjector<MainActivity> {

    public static void injectPresenter(MainActivity thisa, MainPresenter presenter) {
        thisa.presenter = presenter;
    }

    // Injection is done through injectPresenter.
    @Override
    public void injectMembers(MainActivity instance) {
    }

}
