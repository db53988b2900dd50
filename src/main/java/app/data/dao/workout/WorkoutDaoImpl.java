package app.data.dao.workout;

import app.db.DatabaseHelper;
import app.exercise.model.Exercise;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Exercise items are stored and read through the helper's card methods (saveCard, insertCard,
 * getAllCards, getCardById), so renaming either side must keep this mapping
 */
public final class WorkoutDaoImpl implements WorkoutDao {

    private final DatabaseHelper databaseHelper;

    @Inject
    public WorkoutDaoImpl(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public void insertWorkout(final Exercise item) {
        databaseHelper.insertCard(item);
    }

    @Override
    public void saveWorkout(final Exercise item) {
        databaseHelper.saveCard(item);
    }

    @Override
    public Single<List<Exercise>> getAll() {
        return databaseHelper.getAllCards();
    }

    @Override
    public Single<Exercise> getById(final int id) {
        return databaseHelper.getCardById(id);
    }

}
