package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import app.data.stats.SessionUpdater;

/**
 * Static setters that assign injected values straight onto a TrainingExecutionFragment's fields.
 */
public final class EditTrainingMembersInjector implements dagger.MembersInjector<TrainingExecutionFragment> {
    /**
     * Stores the position view in the fragment's presenter field.
     */
    public static void injectView(TrainingExecutionFragment instance, EditTrainingPositionView presenter) {
        instance.presenter = presenter;
    }

    public static void injectNavigator(TrainingExecutionFragment instance, SessionUpdater eventHelper) {
        instance.eventHelper = eventHelper;
    }
}
