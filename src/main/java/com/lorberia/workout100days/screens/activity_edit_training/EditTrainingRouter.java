/*
 * Training editor router that implements EditTrainingNavigator on top of a wrapped
 * ForwardingNavigator. Every ForwardingNavigator method passes its arguments unchanged to that
 * wrapped instance, and the two editor-specific methods are built from those forwarding calls, so
 * every screen change ends up in the wrapped navigator.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

import android.os.Bundle;

import app.ui.base.ScreenView;
import app.navigation.ForwardingNavigator;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingsPreviewFragment;

import javax.inject.Inject;

import kotlin.reflect.KClass;

public final class EditTrainingRouter implements EditTrainingNavigator, ForwardingNavigator {

    /**
     * The single target of all delegation; this class keeps no navigation state of its own.
     */
    private final ForwardingNavigator router;

    @Inject
    public EditTrainingRouter(ForwardingNavigator router) {
        this.router = router;
    }

    @Override
    public void navigateBack() {
        this.router.navigateBack();
    }

    @Override
    public void selectTab(int index) {
        this.router.selectTab(index);
    }

    @Override
    public void openScreen(String screen) {
        this.router.openScreen(screen);
    }

    @Override
    public void forward(String screen, Bundle bundle) {
        this.router.forward(screen, bundle);
    }

    @Override
    public void openScreenWithParent(String screen, String arg) {
        this.router.openScreenWithParent(screen, arg);
    }

    @Override
    public void openScreenWithParentAndTag(String screen, String arg1, String arg2) {
        this.router.openScreenWithParentAndTag(screen, arg1, arg2);
    }

    @Override
    public <V extends ScreenView> void startView(KClass<V> view, Integer fragmentId, Bundle bundle) {
        this.router.startView(view, fragmentId, bundle);
    }

    @Override
    public void finish() {
        this.router.finish();
    }

    @Override
    public void clearHistory() {
        this.router.clearHistory();
    }

    @Override
    public void openPreview(int trainingId) {
        // Goes through this class's own forward to the wrapped navigator, using the enum
        // constant's name, which EditTrainingScreenResolver maps back to TrainingsPreviewFragment,
        // and a bundle carrying trainingId built by that fragment's companion.
        forward(EditTrainingScreen.TRAININGS_PREVIEW.name(), TrainingsPreviewFragment.Companion.createArguments(trainingId));
    }

    @Override
    public void goBack() {
        // Pops the fragment back stack, or closes the activity at its last screen.
        navigateBack();
    }
}
