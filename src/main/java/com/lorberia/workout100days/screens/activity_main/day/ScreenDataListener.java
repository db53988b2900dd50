/*
 * Receives the loaded list of days, and notice that two day positions were swapped.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import app.activity.types.Day;

import java.util.List;

public interface ScreenDataListener {
    void onDaysLoaded(List<Day> days);
    void onSwapped(int from, int to);
}
