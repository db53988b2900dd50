/*
 * Dagger Factory that builds a new ResultDaoImpl on every get(), taking the DatabaseHelper from
 * its provider at that moment rather than at construction; create() is a static shorthand for the
 * constructor.
 */
package app.data.dao.result;

import app.db.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultDaoImpl_Factory implements Factory<ResultDaoImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public ResultDaoImpl_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ResultDaoImpl get() {
    return new ResultDaoImpl(databaseHelperProvider.get());
  }

  public static ResultDaoImpl_Factory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new ResultDaoImpl_Factory(databaseHelperProvider);
  }
}
