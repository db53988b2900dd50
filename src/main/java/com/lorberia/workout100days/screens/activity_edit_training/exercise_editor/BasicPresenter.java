/*
 * Navigation facade that implements both BasicView and ForwardingNavigator by passing each
 * navigation call straight to the injected ForwardingNavigator. It keeps no state of its own. The
 * effect of every call, including history and tab changes, is whatever that navigator does.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor;

import android.os.Bundle;

import javax.inject.Inject;

import app.navigation.ForwardingNavigator;
import app.ui.base.ScreenView;
import kotlin.reflect.KClass;

public final class BasicPresenter implements BasicView, ForwardingNavigator {

    private final ForwardingNavigator navigator;

    @Inject
    public BasicPresenter(ForwardingNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void clearHistory() {
        navigator.clearHistory();
    }

    @Override
    public void selectTab(int tab) {
        navigator.selectTab(tab);
    }

    @Override
    public void openScreen(String screen) {
        navigator.openScreen(screen);
    }

    @Override
    public void forward(String screen, Bundle args) {
        navigator.forward(screen, args);
    }

    @Override
    public void openScreenWithParent(String screen, String parentScreen) {
        navigator.openScreenWithParent(screen, parentScreen);
    }

    @Override
    public void openScreenWithParentAndTag(String screen, String parentScreen, String tag) {
        navigator.openScreenWithParentAndTag(screen, parentScreen, tag);
    }

    @Override
    public <V extends ScreenView> void startView(KClass<V> view, Integer flags, Bundle args) {
        navigator.startView(view, flags, args);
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
     * Reload has no separate logic: it performs the same back step as navigateBack on the injected
     * navigator.
     */
    @Override
    public void reload() {
        navigateBack();
    }
}
