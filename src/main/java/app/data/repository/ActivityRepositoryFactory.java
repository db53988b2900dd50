/*
 * Produces DayProgressRepository objects for dagger.internal.Factory from four providers:
 * StatsRepo, WorkoutDataSource, DatabaseHelper and NetworkChecker. The constructor and create()
 * only store the providers. Each get() reads every provider once and passes the four results
 * positionally to the repository constructor, so dependencies are looked up per call rather than
 * captured up front.
 */
package app.data.repository;

import app.data.stats.StatsRepo;
import app.db.DatabaseHelper;
import app.interactor.WorkoutDataSource;
import app.network.NetworkChecker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityRepositoryFactory implements Factory<DayProgressRepository> {
  /**
   * Field names do not match their types; for example, this field provides a StatsRepo. The
   * constructor parameter order, not the names, decides what ends up in each slot.
   */
  private final Provider<StatsRepo> daySwitcherProvider;
  private final Provider<WorkoutDataSource> syncServiceProvider;
  private final Provider<DatabaseHelper> databaseProvider;
  private final Provider<NetworkChecker> networkStateProvider;

  public ActivityRepositoryFactory(
      Provider<StatsRepo> daySwitcherProvider,
      Provider<WorkoutDataSource> syncServiceProvider,
      Provider<DatabaseHelper> databaseProvider,
      Provider<NetworkChecker> networkStateProvider) {
    this.daySwitcherProvider = daySwitcherProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.databaseProvider = databaseProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public DayProgressRepository get() {
    // The order here is stats, workout source, database, then network checker. Because the four
    // types differ, a misordered argument fails to compile rather than swapping values.
    return new DayProgressRepository(
        daySwitcherProvider.get(),
        syncServiceProvider.get(),
        databaseProvider.get(),
        networkStateProvider.get());
  }

  public static ActivityRepositoryFactory create(
      Provider<StatsRepo> daySwitcherProvider,
      Provider<WorkoutDataSource> syncServiceProvider,
      Provider<DatabaseHelper> databaseProvider,
      Provider<NetworkChecker> networkStateProvider) {
    return new ActivityRepositoryFactory(
        daySwitcherProvider, syncServiceProvider, databaseProvider, networkStateProvider);
  }
}
