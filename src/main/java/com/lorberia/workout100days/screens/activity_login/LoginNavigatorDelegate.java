/*
 * Turns login actions into navigation and otherwise acts as a pass-through ForwardingNavigator.
 * handleAction converts a LoginAction into the name of the LoginScreen constant with the same
 * meaning and calls forward. Forward, like every other override here, hands the call unchanged to
 * the wrapped navigator.
 */
package com.lorberia.workout100days.screens.activity_login;

import android.os.Bundle;

import javax.inject.Inject;

import kotlin.reflect.KClass;
import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

public final class LoginNavigatorDelegate implements LoginActionHandler, ForwardingNavigator {

    /**
     * Receives every navigation call; this class keeps no state of its own.
     */
    private final ForwardingNavigator navigator;

    @Inject
    public LoginNavigatorDelegate(ForwardingNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * The string passed on is the enum name, so LOGIN becomes "LOGIN", which LoginScreenFactory
     * resolves back with valueOf. A null action throws NullPointerException at the switch.
     */
    @Override
    public void handleAction(LoginAction action) {
        // forward with the default arguments
        switch (action) {
            case LOGIN:
                // The args parameter takes its declared default, null. this.forward reaches the
                // wrapped navigator.
                forward(LoginScreen.LOGIN.name(), null);
                break;
            case REGISTRATION:
                forward(LoginScreen.REGISTRATION.name(), null);
                break;
        }

    }

    /**
     * Each remaining override delegates directly, keeping the arguments and the order of calls as
     * the caller made them.
     */
    @Override
    public void openScreen(String screenName) {
        navigator.openScreen(screenName);
    }

    @Override
    public void forward(String name, Bundle args) {
        navigator.forward(name, args);
    }

    @Override
    public void openScreenWithParent(String navigationTag, String headerImgUrl) {
        navigator.openScreenWithParent(navigationTag, headerImgUrl);
    }

    @Override
    public void openScreenWithParentAndTag(String navigationTag, String imgUrlList, String subtitle) {
        navigator.openScreenWithParentAndTag(navigationTag, imgUrlList,subtitle);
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
    public void clearHistory() {
        navigator.clearHistory();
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
