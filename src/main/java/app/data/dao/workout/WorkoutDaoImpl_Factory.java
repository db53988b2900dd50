/*
 * Dagger Factory that builds a new WorkoutDaoImpl on every get(), taking the DatabaseHelper from
 * its provider at that moment rather than at construction; create() is a static shorthand for the
 * constructor.
 */
package app.data.dao.workout;

import app.db.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutDaoImpl_Factory implements Factory<WorkoutDaoImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public WorkoutDaoImpl_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public WorkoutDaoImpl get() {
    return new WorkoutDaoImpl(databaseHelperProvider.get());
  }

  public static WorkoutDaoImpl_Factory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new WorkoutDaoImpl_Factory(databaseHelperProvider);
  }
}
