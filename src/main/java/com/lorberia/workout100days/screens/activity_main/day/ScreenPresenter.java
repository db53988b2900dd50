/*
 * Contract that combines settings and activity-repository access with loading a day's workout as a
 * Completable and observing the day at a position.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import app.activity.types.Day;
import app.data.repository.ActivityRepository;
import app.prefs.SettingsStore;
import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ScreenPresenter extends SettingsStore, ActivityRepository {

    Completable loadWorkout(Day day);
    Observable<Day> observeWorkout(int position);
}
