/*
 * Maps four concrete classes to the interface types that other code asks for. Each method returns
 * its argument unchanged, only widened to the declared type. The argument's class must therefore
 * implement or extend that type for the file to compile. Each of the four bindings has a matching
 * factory in this package.
 */
package app.di;

import javax.inject.Singleton;

import app.data.repository.ActivityRepository;
import app.data.repository.DayProgressRepository;
import app.interactor.AuthRepositoryImpl;
import app.interactor.ProfileManager;
import app.interactor.SyncRepositoryImpl;
import app.interactor.UserInfoService;
import app.interactor.WorkoutApi;
import app.interactor.WorkoutDataSource;

public final class DataBindingsModule {

    @Singleton
    public final ActivityRepository bindActivityRepository (DayProgressRepository repository) {
        // A null argument comes back as null. The calling factory's null check is what rejects it.
        return repository;
    }

    @Singleton
    public final WorkoutApi bindWorkoutApi (AuthRepositoryImpl repository) {
        return repository;
    }

    @Singleton
    public final WorkoutDataSource bindWorkoutDataSource (SyncRepositoryImpl repository) {
        return repository;
    }

    @Singleton
    public final UserInfoService bindUserInfoService (ProfileManager repository) {
        return repository;
    }
}
