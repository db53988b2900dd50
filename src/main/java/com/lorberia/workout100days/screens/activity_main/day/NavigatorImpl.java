/*
 * Navigator for the day screen. Every ForwardingNavigator operation is passed unchanged to the
 * injected delegate. The one extra operation, opening the training editor, goes through the same
 * delegate's startView. Because the class implements both interfaces, it can be given to code that
 * needs either the screen-specific navigator or the general one.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import android.os.Bundle;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingActivity;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NavigatorImpl implements ActivityNavigator, ForwardingNavigator {
    /**
     * This is the only state, and every method ends up calling it, so the class behaves exactly
     * like the navigator it wraps.
     */
    private final ForwardingNavigator delegate;

    @Override
    public void clearHistory() {
        this.delegate.clearHistory();
    }

    @Override
    public void selectTab(int position) {
        this.delegate.selectTab(position);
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
    public void openScreenWithParent(String currentScreen, String parentScreen) {
        this.delegate.openScreenWithParent(currentScreen, parentScreen);
    }

    @Override
    public void openScreenWithParentAndTag(String currentScreen, String parentScreen, String tag) {
        this.delegate.openScreenWithParentAndTag(currentScreen, parentScreen, tag);
    }

    @Override
    public <V extends ScreenView> void startView(KClass<V> screenClass, Integer animationResId, Bundle args) {
        this.delegate.startView(screenClass, animationResId, args);
    }

    @Override
    public void finish() {
        this.delegate.finish();
    }

    /**
     * Goes through this class's own startView and so reaches the delegate. The editor class is
     * turned into a Kotlin KClass, and the editor's own createArgs builds the argument bundle from
     * the day number.
     */
    @Override
    public void navigateToEdit(int dayNumber) {
        // No animation id: null, as the parameter's default
        startView(Reflection.getOrCreateKotlinClass(EditTrainingActivity.class),
                null, EditTrainingActivity.Companion.createArgs(dayNumber));
    }

    @Override
    public void navigateBack() {
        delegate.navigateBack();
    }

    @Inject
    public NavigatorImpl(ForwardingNavigator delegate) {
        this.delegate = delegate;
    }
}
