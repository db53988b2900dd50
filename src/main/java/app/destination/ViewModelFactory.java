/*
 * Supplies MainViewModel instances to the dependency-injection graph from seven providers,
 * covering Day access, stats, user info, preferences, two repositories and a network checker. Each
 * get call draws one object from each provider and builds a new view model.
 */
package app.destination;

import app.data.repository.ActivityRepository;
import app.data.repository2.WorkoutRepository;
import app.data.stats.StatsRepo;
import app.db.dao.ItemDao;
import app.interactor.UserInfoService;
import app.network.NetworkChecker;
import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<MainViewModel> {
  private final Provider<ItemDao> itemDaoProvider;

  /**
   * Field names here do not match their types: this one supplies a StatsRepo, preferencesProvider
   * a UserInfoService, cacheProvider an ActivityRepository, networkProvider a WorkoutRepository
   * and analyticsProvider a NetworkChecker.
   */
  private final Provider<StatsRepo> tokenStoreProvider;

  private final Provider<UserInfoService> preferencesProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<ActivityRepository> cacheProvider;

  private final Provider<WorkoutRepository> networkProvider;

  private final Provider<NetworkChecker> analyticsProvider;

  public ViewModelFactory(Provider<ItemDao> itemDaoProvider, Provider<StatsRepo> tokenStoreProvider,
      Provider<UserInfoService> preferencesProvider, Provider<AppPreferences> settingsProvider,
      Provider<ActivityRepository> cacheProvider, Provider<WorkoutRepository> networkProvider,
      Provider<NetworkChecker> analyticsProvider) {
    this.itemDaoProvider = itemDaoProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ViewModelFactory create(Provider<ItemDao> itemDaoProvider,
      Provider<StatsRepo> tokenStoreProvider, Provider<UserInfoService> preferencesProvider,
      Provider<AppPreferences> settingsProvider, Provider<ActivityRepository> cacheProvider,
      Provider<WorkoutRepository> networkProvider, Provider<NetworkChecker> analyticsProvider) {
    return new ViewModelFactory(itemDaoProvider, tokenStoreProvider, preferencesProvider, settingsProvider, cacheProvider, networkProvider, analyticsProvider);
  }

  @Override
  public MainViewModel get() {
    // Arguments must follow MainViewModel's constructor order; since every provider type differs,
    // a swap fails to compile rather than passing the wrong object.
    return new MainViewModel(itemDaoProvider.get(), tokenStoreProvider.get(), preferencesProvider.get(), settingsProvider.get(), cacheProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
