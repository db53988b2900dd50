package com.lorberia.workout100days.screens.activity_edit_training.set;

import app.data.stats.SessionUpdater;

/**
 * Static field setters for EditTrainingSetFragment. Both fields are written directly, so they must
 * stay non-private.
 */
public final class ExerciseMembersInjector implements dagger.MembersInjector<EditTrainingSetFragment> {

    public static void injectRouter(EditTrainingSetFragment instance,
                                    ExerciseView router) {
        instance.router = router;
    }

    public static void injectEventHelper(EditTrainingSetFragment instance,
                                         SessionUpdater eventHelper) {
        instance.eventHelper = eventHelper;
    }
}
