/*
 * Profile-screen router that wraps a ForwardingNavigator and also implements ForwardingNavigator.
 * Each navigator method it overrides forwards unchanged to the wrapped instance. The ProfileRouter
 * actions build on those delegates. closeScreen calls finish and openUrlPreview steps back.
 * openUrlPreviewScreen and next launch activities through startView.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import android.os.Bundle;

import com.lorberia.workout100days.screens.activity_main.MainActivity;
import com.lorberia.workout100days.screens.activity_url_preview.UrlPreviewActivity;
import app.config.AppConfig;
import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;
import app.navigation.ViewNavigator;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Both interfaces are implemented, so one object can serve as the screen's router and as a general
 * navigator.
 */
public final class ProfileRouterImpl implements ProfileRouter, ForwardingNavigator {

    private final ForwardingNavigator navigator;

    @Inject
    public ProfileRouterImpl(ForwardingNavigator navigator) {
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
     * Routed through this.finish, so it ends at navigator.finish.
     */
    @Override
    public void closeScreen() {
        finish();
    }


    /**
     * Only steps back through the navigator. It opens no preview screen; openUrlPreviewScreen does
     * that.
     */
    @Override
    public void openUrlPreview() {
        navigateBack();
    }

    @Override
    public void openUrlPreviewScreen() {
        // No flags. The args carry the rules URL taken from AppConfig.
        startView(Reflection.getOrCreateKotlinClass(UrlPreviewActivity.class), (Integer) null, UrlPreviewActivity.Companion.createArguments(AppConfig.INSTANCE.getRulesUrl()));
    }

    @Override
    public void next() {
        // No flags and no args. Unlike LoginRouterImpl.next, no task-clearing
        // flags are set, so the back stack is kept.
        startView(Reflection.getOrCreateKotlinClass(MainActivity.class), (Integer) null, (Bundle) null);
    }

    /**
     * Passes flags and args through unchanged, including the nulls used by next and
     * openUrlPreviewScreen.
     */
    @Override
    public <V extends ScreenView> void startView(KClass<V> view,
                                                 Integer flags,
                                                 Bundle args) {
        navigator.startView(view, flags, args);
    }
}
