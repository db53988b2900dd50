/*
 * Supplies the ProfileScreen stored in LoginModule, needing no providers because the value already
 * lives in the module.
 */
package com.lorberia.workout100days.screens.activity_login.module;

import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileScreen;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class LoginComponentFactory implements Factory<ProfileScreen> {
    private final LoginModule module;

    public LoginComponentFactory(LoginModule module)  {
        this.module = module;
    }

    public static LoginComponentFactory create(LoginModule module) {
        return new LoginComponentFactory(module);
    }
   @Override
    public ProfileScreen get() {
        return proxyGetComponent(module);
    }
    public static ProfileScreen proxyGetComponent(LoginModule instance) {
        // Fails with a NullPointerException if the module was built with a null ProfileScreen,
        // since getComponent returns that field unchanged.
        return checkNotNull(instance.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
