/*
 * Implements the edit-training navigation actions on top of a ForwardingNavigator received by
 * injection. Every ForwardingNavigator method is passed unchanged to that delegate. The two
 * screen-specific actions are built from those forwarded calls: closing goes back, and the rest
 * screen is started through startView.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import android.os.Bundle;

import app.navigation.ForwardingNavigator;
import app.ui.base.ScreenView;

import com.lorberia.workout100days.screens.activity_rest.RestActivity;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class EditTrainingRouterImpl implements EditTrainingRouter, ForwardingNavigator {

    /**
     * All navigation goes through this single delegate; the class holds no other state.
     */
    private final ForwardingNavigator delegate;

    @Inject
    public EditTrainingRouterImpl(ForwardingNavigator navigator) {
        this.delegate = navigator;
    }

    @Override
    public void clearHistory() {
        this.delegate.clearHistory();
    }

    @Override
    public void selectTab(int tabIndex) {
        this.delegate.selectTab(tabIndex);
    }

    @Override
    public void openScreen(String screen) {
        this.delegate.openScreen(screen);
    }

    @Override
    public void forward(String screen, Bundle args) {
        this.delegate.forward(screen, args);
    }

    @Override
    public void openScreenWithParent(String url, String parentUrl) {
        this.delegate.openScreenWithParent(url, parentUrl);
    }

    @Override
    public void openScreenWithParentAndTag(String url, String parentUrl, String tag) {
        this.delegate.openScreenWithParentAndTag(url, parentUrl, tag);
    }

    @Override
    public <V extends ScreenView> void startView(KClass<V> viewClass, Integer code, Bundle args) {
        this.delegate.startView(viewClass, code, args);
    }

    @Override
    public void finish() {
        this.delegate.finish();
    }

    @Override
    public void navigateBack() {
        this.delegate.navigateBack();
    }


    @Override
    public void closeScreen() {
        // Closing maps to navigateBack() rather than finish(), so whatever back handling the
        // delegate has applies here.
        navigateBack();
    }

    // Starts the rest screen with the default request code and arguments
    @Override
    public void openRestScreen() {
        // startView expects a Kotlin KClass, so the Java class is converted through
        // Reflection.getOrCreateKotlinClass.
        startView(Reflection.getOrCreateKotlinClass(RestActivity.class), null, null);
    }
}
