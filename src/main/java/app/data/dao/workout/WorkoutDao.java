/*
 * Declares insert and save operations for Exercise items, plus reads of all items or one by id,
 * returned as Singles.
 */
package app.data.dao.workout;

import app.exercise.model.Exercise;

import io.reactivex.Single;

import java.util.List;

public interface WorkoutDao {

    void insertWorkout(Exercise item);

    void saveWorkout(Exercise item);

    public Single<List<Exercise>> getAll();

    public Single<Exercise> getById(int id);

}
