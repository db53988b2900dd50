package com.lorberia.workout100days.screens.activity_main.day;

import app.activity.types.Day;
import app.data.repository.ActivityRepository;
import app.prefs.SettingsStore;
import f.c.b_2;
import f.c.n;

/**
 * Extends both stores, so one instance can be bound to either.
 */
public interface ScreenPresenter extends SettingsStore, ActivityRepository {

    b_2 loadWorkout(Day day);
    n<Day> observeWorkout(int position);
}
