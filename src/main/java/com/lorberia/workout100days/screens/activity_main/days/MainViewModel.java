/*
 * Defines the days screen's data source on top of SettingsStore. Days arrive as RxJava Observable
 * streams or as one-shot Single loads and saves, and progress comes as a stream of integer pairs.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import app.prefs.SettingsStore;
import app.activity.types.Day;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Pair;

public interface MainViewModel extends SettingsStore {
    Observable<Day> observeTraining(int day);

    Single<Day> loadTraining(int day);

    boolean isRestDay();

    Single<Day> saveTraining(Day day);

    void clearState();

    Observable<Pair<Integer, Integer>> observeProgress();

    void setLoading(boolean isLoading);

    void refresh();

    boolean isEditable();
}
