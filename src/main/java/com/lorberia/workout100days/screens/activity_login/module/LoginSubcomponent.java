package com.lorberia.workout100days.screens.activity_login.module;

import com.lorberia.workout100days.screens.activity_login.presenter2.LoginActivityComponent;

/**
 * Members-injection entry point for the login screen's LoginActivityComponent.
 */
public interface LoginSubcomponent {
    void inject(LoginActivityComponent loginActivityComponent);
}
