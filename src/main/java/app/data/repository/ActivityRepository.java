package app.data.repository;

import app.activity.types.Day;
import app.progress.model.Progress;

import f.c.b_2;
import f.c.n;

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
    n<List<Progress>> getActivities();

    /**
     * Deletes a progress by id
     *
     * @param activityId id to remove
     */
    b_2 deleteById(long activityId);

    /**
     * Saves given progress
     *
     * @param activity progress to save
     * @return saved activity
     */
    n<Progress> save(Progress activity);

    /**
     * Updates a progress by a given progress
     *
     * @param activity to use for update
     * @return updated activity
     */
    n<Progress> update(Progress activity);

    /**
     * Updates a day status by a given one.
     *
     * @param scheduledActivity for update
     * @return updated status
     */
    n<Day> updateStatus(Day scheduledActivity);

    /**
     * Deletes a progress by day
     *
     * @param day day to remove
     */
    b_2 deleteByDay(int day);

    /**
     * Returns last sync time
     *
     * @return Single with last sync time
     */
    n<Long> getLastSyncTime();

    /**
     * Returns day statuses
     *
     * @return list of day statuses
     */
    n<List<Day>> getStatuses();

    /**
     * Clear all activity
     */
    b_2 clear2();

    /**
     * Synchronizes local activity with remote one
     */
    b_2 sync();
}
