package app.data.repository;

import app.activity.types.Day;
import app.progress.model.Progress;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Gives us access to local and remote versions of
 * activity statuses.
 */
public interface ActivityRepository {

    /**
     * Returns progress activities
     *
     * @return list of day progress
     */
    Observable<List<Progress>> getActivities();

    /**
     * Deletes a progress by id
     *
     * @param activityId id to remove
     */
    Completable deleteById(long activityId);

    /**
     * Saves given progress
     *
     * @param activity progress to save
     * @return saved activity
     */
    Observable<Progress> save(Progress activity);

    /**
     * Updates a progress by a given progress
     *
     * @param activity to use for update
     * @return updated activity
     */
    Observable<Progress> update(Progress activity);

    /**
     * Updates a day status by a given one.
     *
     * @param scheduledActivity for update
     * @return updated status
     */
    Observable<Day> updateStatus(Day scheduledActivity);

    /**
     * Deletes a progress by day
     *
     * @param day day to remove
     */
    Completable deleteByDay(int day);

    /**
     * Returns last sync time
     *
     * @return Single with last sync time
     */
    Observable<Long> getLastSyncTime();

    /**
     * Returns day statuses
     *
     * @return list of day statuses
     */
    Observable<List<Day>> getStatuses();

    /**
     * Clear all activity
     */
    Completable clear2();

    /**
     * Synchronizes local activity with remote one
     */
    Completable sync();
}
