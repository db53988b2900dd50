/*
 * Supplies ItemDaoImpl instances to the dependency-injection graph, each wrapping a DatabaseHelper
 * drawn from its provider.
 */
package app.db.dao;

import app.db.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemDaoFactory implements Factory<ItemDaoImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public ItemDaoFactory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static ItemDaoFactory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new ItemDaoFactory(databaseHelperProvider);
  }

  @Override
  public ItemDaoImpl get() {
    // A new ItemDaoImpl is built on every call, with whatever DatabaseHelper the provider returns
    // at that moment.
    return new ItemDaoImpl(databaseHelperProvider.get());
  }
}
