package app.data.dao.workout;

import app.exercise.model.Exercise;

import f.c.u;

import java.util.List;

/**
 * Storage access for Exercise items: add, remove, list all, find by id
 */
public interface WorkoutDao {

    void removeWorkout(Exercise item);

    void addWorkout(Exercise item);

    public u<List<Exercise>> getAll();

    public u<Exercise> getById(int id);

}
