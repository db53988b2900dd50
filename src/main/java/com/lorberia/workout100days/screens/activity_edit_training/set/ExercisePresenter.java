/*
 * Navigation facade that implements ExerciseView and ForwardingNavigator by forwarding each
 * navigation call unchanged to the injected ForwardingNavigator. It adds two screen actions built
 * on top of that navigator. It holds no state besides the navigator.
 */
package com.lorberia.workout100days.screens.activity_edit_training.set;

import android.os.Bundle;

import javax.inject.Inject;

import app.navigation.ForwardingNavigator;
import app.ui.base.ScreenView;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingScreen;
import kotlin.reflect.KClass;

public final class ExercisePresenter implements ExerciseView, ForwardingNavigator {

    private final ForwardingNavigator navigator;

    @Inject
    public ExercisePresenter(ForwardingNavigator navigator) {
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
     * Reload is a back step on the injected navigator, with no other refresh work.
     */
    @Override
    public void reload() {
        navigateBack();
    }

    /**
     * Forwards using the name of the EditTrainingScreen.EXERCISE_EDITOR constant as the screen
     * key, with null arguments. Renaming that constant changes the key the navigator receives.
     */
    @Override
    public void openEditor() {
        forward(EditTrainingScreen.EXERCISE_EDITOR.name(), null);
    }


}
