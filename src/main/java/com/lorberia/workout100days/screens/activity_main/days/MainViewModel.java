package com.lorberia.workout100days.screens.activity_main.days;

import app.prefs.SettingsStore;
import app.activity.types.Day;

import f.c.n;
import f.c.u;

import kotlin.Pair;

/**
 * Data source for the days screen; it also acts as a SettingsStore because it extends that
 * interface.
 */
public interface MainViewModel extends SettingsStore {
    n<Day> observeTraining(int day);

    u<Day> loadTraining(int day);

    boolean isRestDay();

    u<Day> saveTraining(Day day);

    void clearState();

    n<Pair<Integer, Integer>> observeProgress();

    void setLoading(boolean isLoading);

    void refresh();

    boolean isEditable();
}
