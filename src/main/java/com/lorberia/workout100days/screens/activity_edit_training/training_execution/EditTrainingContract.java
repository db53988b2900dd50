/*
 * Declares settings access plus finishing, observing a Day by integer index as an RxJava
 * Observable, and adding a Day as a Completable.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import app.activity.types.Day;
import app.prefs.SettingsStore;

public interface EditTrainingContract extends SettingsStore {

    void finish();

    io.reactivex.Observable<Day> observeExercise(int i);

    io.reactivex.Completable addExercise(Day day);
}
