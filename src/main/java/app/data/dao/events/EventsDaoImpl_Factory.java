/*
 * Dagger Factory that builds a new EventsDaoImpl on every get(), taking the DatabaseHelper from
 * its provider at that moment rather than at construction; create() is a static shorthand for the
 * constructor.
 */
package app.data.dao.events;

import app.db.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsDaoImpl_Factory implements Factory<EventsDaoImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public EventsDaoImpl_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public EventsDaoImpl get() {
    return new EventsDaoImpl(databaseHelperProvider.get());
  }

  public static EventsDaoImpl_Factory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new EventsDaoImpl_Factory(databaseHelperProvider);
  }
}
