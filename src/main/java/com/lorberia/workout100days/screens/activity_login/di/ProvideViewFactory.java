/*
 * Dagger factory that returns the LoginView stored in LoginModule; LoginPresenterFactory takes a
 * Provider of this type when building the presenter.
 */
package com.lorberia.workout100days.screens.activity_login.di;

import com.lorberia.workout100days.screens.activity_login.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<LoginView> {

    private final LoginModule module;

    public ProvideViewFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public LoginView get() {
        return provideView(module);
    }

    public static LoginView provideView(LoginModule module) {
        // Throws NullPointerException if the module was built with a null view.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideViewFactory create(LoginModule module) {
        return new ProvideViewFactory(module);
    }
}
