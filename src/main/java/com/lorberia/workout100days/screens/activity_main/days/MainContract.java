/*
 * bindDay is the only method that takes data. The others take none, so the day they act on has to
 * be kept by the implementation.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import app.activity.types.Day;

/**
 * Actions of the days screen; HomeFragment forwards its clicks here.
 */
public interface MainContract {

    void bindDay(Day day);

    void openDay();

    void resetDay();

    void deleteDay();

    void onDayClick();

    void startStretching();

    void startRest();

    void startSick();

    void openWorkoutScreen();

    void openSchedule();

    void openArticles();

    void openSettings();
}
