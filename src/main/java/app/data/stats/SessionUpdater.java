/*
 * Declares per-day setters for a title, notes, a label and an ActivityType, each keyed by an int
 * day.
 */
package app.data.stats;

import app.activity.types.ActivityType;

public interface SessionUpdater {
    void setTitle(int day, String newTitle);
    void setNotes(int day, String newNotes);

    void setLabel(int day, String newLabel);

    void setWorkoutType(int day, ActivityType workoutType);
}
