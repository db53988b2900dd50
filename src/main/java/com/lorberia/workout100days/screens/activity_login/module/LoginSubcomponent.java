package com.lorberia.workout100days.screens.activity_login.module;

import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileFragment;

/**
 * Members-injection entry point for the login screen's ProfileFragment.
 */
public interface LoginSubcomponent {
    void inject(ProfileFragment loginActivityComponent);
}
