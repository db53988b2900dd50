/*
 * Supplies EditTrainingViewModel instances to the dependency-injection graph, each built from an
 * ItemDao, a WorkoutDao and an AppPreferences taken from their providers.
 */
package app.destination;

import app.data.dao.workout.WorkoutDao;
import app.db.dao.ItemDao;
import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<EditTrainingViewModel> {
  private final Provider<ItemDao> itemDaoProvider;

  /**
   * This field supplies a WorkoutDao, whatever its name suggests.
   */
  private final Provider<WorkoutDao> repositoryProvider;

  private final Provider<AppPreferences> settingsProvider;

  public PresenterFactory(Provider<ItemDao> itemDaoProvider,
      Provider<WorkoutDao> repositoryProvider, Provider<AppPreferences> settingsProvider) {
    this.itemDaoProvider = itemDaoProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PresenterFactory create(Provider<ItemDao> itemDaoProvider,
      Provider<WorkoutDao> repositoryProvider, Provider<AppPreferences> settingsProvider) {
    return new PresenterFactory(itemDaoProvider, repositoryProvider, settingsProvider);
  }

  @Override
  public EditTrainingViewModel get() {
    // Builds a new view model on each call, and the arguments follow the constructor order
    // ItemDao, WorkoutDao, AppPreferences, so reordering that constructor means reordering here.
    return new EditTrainingViewModel(itemDaoProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
