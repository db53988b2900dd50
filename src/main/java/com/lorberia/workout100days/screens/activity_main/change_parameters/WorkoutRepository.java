package com.lorberia.workout100days.screens.activity_main.change_parameters;

import f.c.n;

import app.activity.types.Day;
import app.progress.model.Progress;

/**
 * Day items and progress data. Reads return n, and saveItem returns f.c.b_2.
 */
public interface WorkoutRepository {
    n<Day> getDayItem(int day);

    n<Progress> getStatsRange(int start,int stop,int min,int max,float dayLenght);

    int getTotalDays();

    n<Progress> getDayStats(int day);

    f.c.b_2 saveItem(Day item);

}
