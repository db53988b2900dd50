/*
 * Fills two fields of an EditTrainingSetFragment: router with an ExerciseView and eventHelper with
 * a SessionUpdater. Each value is fetched from its own provider on every injection, and the router
 * is set before the event helper.
 */
package com.lorberia.workout100days.screens.activity_edit_training.set;

import app.data.stats.SessionUpdater;

public final class ExerciseMembersInjector implements dagger.MembersInjector<EditTrainingSetFragment> {
    private final javax.inject.Provider<ExerciseView> routerProvider;
    private final javax.inject.Provider<SessionUpdater> eventHelperProvider;

    public ExerciseMembersInjector(javax.inject.Provider<ExerciseView> routerProvider,
                                   javax.inject.Provider<SessionUpdater> eventHelperProvider) {
        this.routerProvider = routerProvider;
        this.eventHelperProvider = eventHelperProvider;
    }

    @Override
    public void injectMembers(EditTrainingSetFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectEventHelper(instance, eventHelperProvider.get());
    }


    /**
     * Both static setters assign package-visible fields directly, so those fields must stay
     * accessible from this package.
     */
    public static void injectRouter(EditTrainingSetFragment instance,
                                    ExerciseView router) {
        instance.router = router;
    }

    public static void injectEventHelper(EditTrainingSetFragment instance,
                                         SessionUpdater eventHelper) {
        instance.eventHelper = eventHelper;
    }
}
