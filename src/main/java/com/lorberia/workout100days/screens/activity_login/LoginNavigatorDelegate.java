package com.lorberia.workout100days.screens.activity_login;

import android.os.Bundle;

import javax.inject.Inject;

import kotlin.reflect.KClass;
import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

/**
 * Turns login actions into screen navigation and passes every ForwardingNavigator call unchanged
 * to the wrapped navigator.
 */
public final class LoginNavigatorDelegate implements LoginActionHandler, ForwardingNavigator {

    private final ForwardingNavigator navigator;

    @Inject
    public LoginNavigatorDelegate(ForwardingNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * A null action throws NullPointerException at the switch.
     */
    @Override
    public void handleAction(LoginAction action) {
        // forward with the default arguments
        switch (action) {
            case LOGIN:
                // Mask 2 makes the Kotlin default helper use the declared default for the args
                // parameter instead of the null passed. It then calls this.forward, which reaches
                // the wrapped navigator.
                ForwardingNavigator.DefaultImpls.forward$default(this, LoginScreen.LOGIN.name(), null, 2, null);
                break;
            case REGISTRATION:
                // Same as LOGIN, but targets the registration screen name.
                ForwardingNavigator.DefaultImpls.forward$default(this, LoginScreen.REGISTRATION.name(), null, 2, null);
                break;
        }

    }

    @Override
    public void navigateTo(String screenName) {
        navigator.navigateTo(screenName);
    }

    @Override
    public void forward(String name, Bundle args) {
        navigator.forward(name, args);
    }

    @Override
    public void navigateToWithArg(String navigationTag, String headerImgUrl) {
        navigator.navigateToWithArg(navigationTag, headerImgUrl);
    }

    @Override
    public void navigateToWithArgs(String navigationTag, String imgUrlList, String subtitle) {
        navigator.navigateToWithArgs(navigationTag, imgUrlList,subtitle);
    }

    @Override
    public <V extends ScreenView> void startView(KClass<V> screenClass, Integer containerId, Bundle arguments) {
        navigator.startView(screenClass, containerId, arguments);
    }

    @Override
    public void finish() {
        navigator.finish();
    }

    @Override
    public void refresh() {
        navigator.refresh();
    }

    @Override
    public void navigateBack() {
        navigator.navigateBack();
    }

    @Override
    public void selectTab(int requestCode) {
        navigator.selectTab(requestCode);
    }

}
