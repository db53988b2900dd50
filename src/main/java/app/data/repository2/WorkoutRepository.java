/*
 * Repository contract over Region and City data: list all regions, list a region's cities, fetch
 * one region or one city by day, and clear everything.
 */
package app.data.repository2;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.model.City;
import app.model.Region;

import java.util.List;

public interface WorkoutRepository {
    Single<List<Region>> getAllWorkouts();

    Single<List<City>> getWorkoutDays(int regionId);

    Single<Region> getWorkout(int regionId);

    Single<City> getWorkoutDay(int regionId, int day);

    /**
     * Completes with no value, signalling only success or failure of the clear.
     */
    Completable clearWorkouts();
}
