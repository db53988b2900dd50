/*
 * Holds the login screen's bindings: three methods return their argument under an interface type
 * (AuthRepositoryImpl as RegistrationApi, LoginPresenter as ProfileView, ProfileRouterImpl as
 * ProfileRouter), and getComponent returns the ProfileScreen given at construction. The
 * Login*Factory classes call these methods after fetching each argument from a provider.
 */
package com.lorberia.workout100days.screens.activity_login.module;

import com.lorberia.workout100days.screens.activity_login.presenter2.LoginPresenter;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileRouter;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileRouterImpl;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileScreen;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileView;
import com.lorberia.workout100days.screens.activity_login.presenter2.AuthRepositoryImpl;
import com.lorberia.workout100days.screens.activity_login.presenter2.RegistrationApi;

public final class LoginModule {
    /**
     * Fixed at construction and returned as is; LoginComponentFactory rejects it if it is null.
     */
    private final ProfileScreen component;

    public LoginModule(ProfileScreen component) {
        this.component = component;
    }

    public final RegistrationApi bindPresenter(AuthRepositoryImpl presenter) {
        return presenter;
    }

    public final ProfileView bindNavigator(LoginPresenter mainPresenter) {
        return mainPresenter;
    }

    public final ProfileRouter bindView(ProfileRouterImpl navigatorImpl) {
        return navigatorImpl;
    }

    public final ProfileScreen getComponent() {
        return component;
    }

}
