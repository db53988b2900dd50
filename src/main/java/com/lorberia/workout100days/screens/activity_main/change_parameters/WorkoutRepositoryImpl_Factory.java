/*
 * Supplies ProgressRepository objects for Dagger from five providers: an ItemDao, a ResultDao, a
 * UserInfoService, a StatsRepo and an ActivityRepository. get() passes through to the static
 * provideInstance, which resolves each provider once and calls the ProgressRepository constructor
 * with the results in field order. create only stores the providers, so nothing is fetched before
 * the first get(). Each get() builds a fresh repository.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.db.dao.ItemDao;
import app.data.dao.result.ResultDao;
import app.data.stats.StatsRepo;
import app.data.repository.ActivityRepository;
import app.interactor.UserInfoService;

public final class WorkoutRepositoryImpl_Factory implements Factory<ProgressRepository> {
    private final Provider<ItemDao> workoutSource;
    private final Provider<ResultDao> statsSource;
    private final Provider<UserInfoService> databaseSource;
    private final Provider<StatsRepo> settingsSource;
    private final Provider<ActivityRepository>  preferences;

    public WorkoutRepositoryImpl_Factory(Provider<ItemDao> workoutSource, Provider<ResultDao> statsSource, Provider<UserInfoService> databaseSource, Provider<StatsRepo> settingsSource, Provider<ActivityRepository> preferences) {
        this.workoutSource = workoutSource;
        this.statsSource = statsSource;
        this.databaseSource = databaseSource;
        this.settingsSource = settingsSource;
        this.preferences = preferences;
    }

    @Override
    public ProgressRepository get() {
        return provideInstance(workoutSource, statsSource, databaseSource, settingsSource, preferences);
    }

    public static ProgressRepository provideInstance(Provider<ItemDao> workoutSource, Provider<ResultDao> statsSource, Provider<UserInfoService> databaseSource, Provider<StatsRepo> settingsSource, Provider<ActivityRepository> preferences) {
        // The five arguments all have distinct types, so the compiler checks them against the
        // constructor's parameter order.
        return new ProgressRepository(workoutSource.get(), statsSource.get(), databaseSource.get(), settingsSource.get(), preferences.get());
    }

    public static WorkoutRepositoryImpl_Factory create(Provider<ItemDao> workoutSource, Provider<ResultDao> statsSource, Provider<UserInfoService> databaseSource, Provider<StatsRepo> settingsSource, Provider<ActivityRepository> preferences)  {
        return new WorkoutRepositoryImpl_Factory(workoutSource, statsSource, databaseSource, settingsSource, preferences);
    }
}
