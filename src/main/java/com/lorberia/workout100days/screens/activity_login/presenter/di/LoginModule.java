/*
 * Dagger module that holds the LoginNavigator given at construction. Its binding methods expose
 * concrete classes as the interfaces the login screen uses. Each binding returns its argument
 * unchanged: LoginFragmentPresenter becomes AuthRepository, LoginPresenterImpl becomes LoginView
 * and LoginRouterImpl becomes LoginRouter. The Provide*Factory classes call these methods and
 * null-check the results.
 */
package com.lorberia.workout100days.screens.activity_login.presenter.di;

import com.lorberia.workout100days.screens.activity_login.presenter.AuthRepository;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginFragmentPresenter;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginNavigator;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginPresenterImpl;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginRouter;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginRouterImpl;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginView;

public final class LoginModule {

    /**
     * Set once in the constructor. Every provideLoginNavigator call returns this same instance.
     */
    private final LoginNavigator navigator;

    public LoginModule(LoginNavigator navigator) {
        this.navigator = navigator;
    }

    public final LoginNavigator provideLoginNavigator() {
        return this.navigator;
    }

    /**
     * The same object serves as the AuthRepository; no wrapper is created.
     */
    public final AuthRepository provideAuthRepository(LoginFragmentPresenter presenter) {
        return presenter;
    }

    public final LoginView provideLoginView(LoginPresenterImpl presenter) {
        return presenter;
    }

    public final LoginRouter provideLoginRouter(LoginRouterImpl router) {
        return router;
    }

}
