package com.lorberia.workout100days.screens.activity_main.change_parameters;

import io.reactivex.Observable;

import app.activity.types.Day;
import app.progress.model.Progress;

/**
 * Day items and progress data. Reads return Observable, and saveItem returns Completable.
 */
public interface WorkoutRepository {
    Observable<Day> getDayItem(int day);

    Observable<Progress> getStatsRange(int start,int stop,int min,int max,float dayLenght);

    int getTotalDays();

    Observable<Progress> getDayStats(int day);

    io.reactivex.Completable saveItem(Day item);

}
