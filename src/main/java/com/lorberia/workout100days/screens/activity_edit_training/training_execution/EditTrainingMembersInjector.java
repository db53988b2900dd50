/*
 * Fills a TrainingExecutionFragment's fields for Dagger. injectMembers takes one
 * EditTrainingPositionView and one SessionUpdater from the providers and writes them into the
 * fragment's presenter and eventHelper fields through the static helpers, which can also be called
 * without an injector instance.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import app.data.stats.SessionUpdater;

public final class EditTrainingMembersInjector implements dagger.MembersInjector<TrainingExecutionFragment> {
    private final javax.inject.Provider<EditTrainingPositionView> presenterProvider;
    private final javax.inject.Provider<SessionUpdater> eventHelperProvider;

    public EditTrainingMembersInjector(javax.inject.Provider<EditTrainingPositionView> presenterProvider,
                                       javax.inject.Provider<SessionUpdater> eventHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.eventHelperProvider = eventHelperProvider;
    }

    @Override
    public void injectMembers(TrainingExecutionFragment instance) {
        // Both providers are resolved on every injectMembers call, so injecting the same fragment
        // twice replaces its fields with whatever the providers return then.
        injectView(instance, presenterProvider.get());
        injectNavigator(instance, eventHelperProvider.get());
    }

    public static void injectView(TrainingExecutionFragment instance, EditTrainingPositionView presenter) {
        // Plain field assignment, so the fragment's presenter and eventHelper fields must be
        // non-private and visible from this package.
        instance.presenter = presenter;
    }

    public static void injectNavigator(TrainingExecutionFragment instance, SessionUpdater eventHelper) {
        instance.eventHelper = eventHelper;
    }
}
