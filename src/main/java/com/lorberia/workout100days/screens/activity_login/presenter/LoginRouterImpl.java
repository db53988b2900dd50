/*
 * Login-screen router that wraps a ForwardingNavigator and also implements ForwardingNavigator
 * itself. Each navigator method it overrides passes its arguments unchanged to the wrapped
 * instance. The two LoginRouter actions are built on those delegates. closeScreen ends in
 * navigator.finish. next opens MainActivity through startView with task-clearing flags.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.lorberia.workout100days.screens.activity_main.MainActivity;
import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;
import app.navigation.ViewNavigator;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Implementing both interfaces lets this object be handed out as a LoginRouter (see LoginModule)
 * or as a plain navigator.
 */
public final class LoginRouterImpl implements LoginRouter, ForwardingNavigator {
    /**
     * All navigation ends up in this instance. A null navigator fails with NullPointerException on
     * the first call.
     */
    private final ForwardingNavigator navigator;

    @Inject
    public LoginRouterImpl(ForwardingNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void clearHistory() {
        navigator.clearHistory();
    }

    @Override
    public void selectTab(int index) {
        navigator.selectTab(index);
    }

    @Override
    public void openScreen(String screenId) {
        navigator.openScreen(screenId);
    }

    @Override
    public void forward(String screenId, Bundle args) {
        navigator.forward(screenId, args);
    }

    @Override
    public void openScreenWithParent(String screenId, String parentScreenId) {
        navigator.openScreenWithParent(screenId, parentScreenId);
    }

    @Override
    public void openScreenWithParentAndTag(String screenId, String parentScreenId, String tag) {
        navigator.openScreenWithParentAndTag(screenId, parentScreenId, tag);
    }

    @Override
    public void finish() {
        navigator.finish();
    }

    @Override
    public void navigateBack() {
        navigator.navigateBack();
    }

    /**
     * Goes through this.finish rather than calling navigator.finish directly, so an override of
     * finish here would also change closeScreen.
     */
    @Override
    public void closeScreen() {
        this.finish();
    }

    /**
     * Converts no arguments. Flags and args may be null, and callers such as next rely on that.
     */
    @Override
    public <V extends ScreenView> void startView(KClass<V> view,
                                                 Integer flags,
                                                 Bundle args) {
        navigator.startView(view, flags, args);
    }

    @Override
    public void next() {
        // NEW_TASK with CLEAR_TASK empties the current task, so Back from MainActivity does not
        // return here. No args are passed.
        startView(Reflection.getOrCreateKotlinClass(MainActivity.class),
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
    }
}
