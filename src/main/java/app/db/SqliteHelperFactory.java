/*
 * Supplies WorkoutDatabase instances to the dependency-injection graph, built from a Context and a
 * Gson taken from their providers.
 */
package app.db;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqliteHelperFactory implements Factory<WorkoutDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SqliteHelperFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SqliteHelperFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SqliteHelperFactory(contextProvider, gsonProvider);
  }

  @Override
  public WorkoutDatabase get() {
    // Each call pulls both dependencies again and constructs a new WorkoutDatabase, and this
    // factory keeps no instance between calls.
    return new WorkoutDatabase(contextProvider.get(), gsonProvider.get());
  }
}
