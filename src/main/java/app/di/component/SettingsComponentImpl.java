/*
 * Builds the settings tab's graph once, in the constructor, as a chain of Provider objects, and
 * then serves inject calls from it. The chain starts from the module, the navigator and main-view
 * providers passed in, and the singleton providers of the parent component. It ends in a
 * CounterSource that inject sets as the fragment's presenter. Apart from the parent, the only
 * state is the provider fields, and only initialize writes them.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_main.MainView;
import com.lorberia.workout100days.screens.activity_main.di.module2.ActivityInjector;
import com.lorberia.workout100days.screens.activity_main.di.module2.ActivityModule;
import com.lorberia.workout100days.screens.activity_main.di.module2.ProvideActivityFactory;
import com.lorberia.workout100days.screens.activity_main.di.module2.ProvideCoordinatorFactory;
import com.lorberia.workout100days.screens.activity_main.di.module2.ProvideScreenFactory;
import com.lorberia.workout100days.screens.activity_main.di.module2.ProvideStateFactory;
import com.lorberia.workout100days.screens.activity_main.presenter.ActivityView;
import com.lorberia.workout100days.screens.activity_main.presenter.CounterSource;
import com.lorberia.workout100days.screens.activity_main.presenter.PresenterImpl;
import com.lorberia.workout100days.screens.activity_main.presenter.PresenterImplFactory;
import com.lorberia.workout100days.screens.activity_main.presenter.PresenterMembersInjector;
import com.lorberia.workout100days.screens.activity_main.presenter.PresenterView;
import com.lorberia.workout100days.screens.activity_main.presenter.RepositoryFactory;
import com.lorberia.workout100days.screens.activity_main.presenter.ScreenPresenterFactory;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsFragment;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsLinksRouter;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsPresenter;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsRouter;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ActivityFieldInjector;

/**
 * The settings tab's graph, built from one ActivityModule under the main screen, which supplies the
 * navigator and its own view.
 */
final class SettingsComponentImpl implements ActivityInjector {
  /**
   * Read for its shared providers: the stats, preference, database, user-info and settings-store
   * providers in initialize, and the view-model factory provider in inject.
   */
  private final DaggerAppComponent parent;

  private Provider<ActivityView> activityViewProvider;

  private Provider<PresenterImpl> presenterImplProvider;

  private Provider<PresenterView> presenterViewProvider;

  private Provider<SettingsLinksRouter> settingsLinksRouterProvider;

  private Provider<SettingsRouter> settingsRouterProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<CounterSource> counterSourceProvider;

  /**
   * The navigator and main view stay providers; initialize passes them to the factories without
   * calling get() on them.
   */
  SettingsComponentImpl(DaggerAppComponent parent, Provider<ForwardingNavigator> navigatorProvider, Provider<MainView> mainViewProvider, ActivityModule module) {
    this.parent = parent;
    initialize(navigatorProvider, mainViewProvider, module);
  }

  /**
   * Each create call takes providers assigned on earlier lines, so the order is fixed. For
   * example, moving the ProvideScreenFactory line above the RepositoryFactory line would pass a
   * null settingsLinksRouterProvider.
   */
  private void initialize(Provider<ForwardingNavigator> navigatorProvider, Provider<MainView> mainViewProvider, ActivityModule module) {
    this.activityViewProvider = ProvideActivityFactory.create(module);
    this.presenterImplProvider = PresenterImplFactory.create(parent.statsRepoProvider, parent.appPreferencesProvider, parent.databaseHelperProvider, parent.userInfoServiceProvider, parent.settingsStoreProvider);
    this.presenterViewProvider = ProvideCoordinatorFactory.create(module, presenterImplProvider);
    // The links router needs only the navigator; on the next line the module exposes it as the
    // SettingsRouter.
    this.settingsLinksRouterProvider = RepositoryFactory.create(navigatorProvider);
    this.settingsRouterProvider = ProvideScreenFactory.create(module, settingsLinksRouterProvider);
    this.settingsPresenterProvider = ScreenPresenterFactory.create(activityViewProvider, presenterViewProvider, settingsRouterProvider, mainViewProvider);
    // Last link of the chain: the module turns the settings presenter into the CounterSource that
    // injectSettingsFragment reads.
    this.counterSourceProvider = ProvideStateFactory.create(module, settingsPresenterProvider);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  /**
   * Both providers are asked again through get() on every call. The view-model factory is set
   * before the presenter, and the same fragment is returned.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    PresenterMembersInjector.injectPresenter(instance, counterSourceProvider.get());
    return instance;
  }
}
