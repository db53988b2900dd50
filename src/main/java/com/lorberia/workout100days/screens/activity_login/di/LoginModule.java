/*
 * Holds the login screen's view and the one navigator built for it, and exposes LoginPresenterImpl
 * and LoginNavigatorDelegate under their interface types. The Provide*Factory classes read these
 * methods, so every ForwardingNavigator they hand out is the same instance created here.
 */
package com.lorberia.workout100days.screens.activity_login.di;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_login.LoginActionHandler;
import com.lorberia.workout100days.screens.activity_login.LoginNavigatorDelegate;
import com.lorberia.workout100days.screens.activity_login.LoginPresenterImpl;
import com.lorberia.workout100days.screens.activity_login.LoginRouter;
import com.lorberia.workout100days.screens.activity_login.LoginScreenFactory;
import com.lorberia.workout100days.screens.activity_login.LoginView;

import app.navigation.ForwardingNavigator;
import app.navigation.SingleFragmentNavigator;

public final class LoginModule {

    private final LoginView view;
    private final ForwardingNavigator navigator;

    public LoginModule(LoginView view) {
        this.view = view;
        // Created once at construction with the shared LoginScreenFactory and the loginContainer
        // layout id, so every getNavigator call returns this single object.
        this.navigator = new SingleFragmentNavigator(view, LoginScreenFactory.INSTANCE, R.id.loginContainer);

    }

    public final LoginView getView() {
        return view;
    }

    public final ForwardingNavigator getNavigator() {
        return navigator;
    }

    public final LoginRouter bindRouter(LoginPresenterImpl presenter) {
        return presenter;
    }

    public final LoginActionHandler bindActionHandler(LoginNavigatorDelegate delegate) {
        return delegate;
    }

}
