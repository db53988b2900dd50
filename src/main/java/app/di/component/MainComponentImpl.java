/*
 * Builds the provider graph for the main activity and creates a separate child graph for each tab
 * and each change screen. The constructor wires six providers from the MainModule in dependency
 * order. inject(MainActivity) then pulls the presenter through that chain and takes the view-model
 * factory from the parent graph. The Home, Trainings and Articles graphs are inner classes that
 * read the outer forwardingNavigatorProvider and mainViewProvider directly. The Settings,
 * Progress, ChangePhotos and ChangeParameters graphs are top-level classes that receive those
 * providers and the parent through their constructors, so every child routes through the same
 * navigator provider.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_main.MainActivity;
import com.lorberia.workout100days.screens.activity_main.MainActivityInjector;
import com.lorberia.workout100days.screens.activity_main.MainNavigator;
import com.lorberia.workout100days.screens.activity_main.MainNavigatorFactory;
import com.lorberia.workout100days.screens.activity_main.MainPresenter;
import com.lorberia.workout100days.screens.activity_main.MainPresenterFactory;
import com.lorberia.workout100days.screens.activity_main.MainPresenterImpl;
import com.lorberia.workout100days.screens.activity_main.MainView;
import com.lorberia.workout100days.screens.activity_main.RouterNavigator;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivitySubcomponent;
import com.lorberia.workout100days.screens.activity_main.component.MainBindNavigatorFactory;
import com.lorberia.workout100days.screens.activity_main.component.MainBindPresenterFactory;
import com.lorberia.workout100days.screens.activity_main.component.MainBindViewFactory;
import com.lorberia.workout100days.screens.activity_main.component.MainComponent;
import com.lorberia.workout100days.screens.activity_main.component.MainModule;
import com.lorberia.workout100days.screens.activity_main.component.MainRouterFactory;
import com.lorberia.workout100days.screens.activity_main.day.DayPresenter;
import com.lorberia.workout100days.screens.activity_main.day.NavigatorFactory;
import com.lorberia.workout100days.screens.activity_main.day.NavigatorImpl;
import com.lorberia.workout100days.screens.activity_main.day.ScreenDataListener;
import com.lorberia.workout100days.screens.activity_main.day.ScreenMembersInjector;
import com.lorberia.workout100days.screens.activity_main.day.ScreenPresenter;
import com.lorberia.workout100days.screens.activity_main.day.ScreenViewModelFactory;
import com.lorberia.workout100days.screens.activity_main.day.TrainingsFragment;
import com.lorberia.workout100days.screens.activity_main.days.ActivityNavigator;
import com.lorberia.workout100days.screens.activity_main.days.ActivityNavigatorFactory;
import com.lorberia.workout100days.screens.activity_main.days.DaysManager;
import com.lorberia.workout100days.screens.activity_main.days.HomeFragment;
import com.lorberia.workout100days.screens.activity_main.days.MainActivityMembersInjector;
import com.lorberia.workout100days.screens.activity_main.days.MainContract;
import com.lorberia.workout100days.screens.activity_main.days.MainInteractorFactory;
import com.lorberia.workout100days.screens.activity_main.days.MainViewModel;
import com.lorberia.workout100days.screens.activity_main.di.module.ActivityMainModule;
import com.lorberia.workout100days.screens.activity_main.di.module.RouterProviderFactory;
import com.lorberia.workout100days.screens.activity_main.di.module.RouterStateProviderFactory;
import com.lorberia.workout100days.screens.activity_main.di.module.StateProviderFactory;
import com.lorberia.workout100days.screens.activity_main.di.module.ViewProviderFactory;
import com.lorberia.workout100days.screens.activity_main.di.module2.ActivityInjector;
import com.lorberia.workout100days.screens.activity_main.injection.ActivityMembersInjector;
import com.lorberia.workout100days.screens.activity_main.injection.ActivityRouter;
import com.lorberia.workout100days.screens.activity_main.injection.ActivityRouterFactory;
import com.lorberia.workout100days.screens.activity_main.injection.ArticleNavigator;
import com.lorberia.workout100days.screens.activity_main.injection.ArticlesFragment;
import com.lorberia.workout100days.screens.activity_main.injection.ArticlesPresenterImpl;
import com.lorberia.workout100days.screens.activity_main.injection.MainViewState;
import com.lorberia.workout100days.screens.activity_main.injection.SettingsReader;
import com.lorberia.workout100days.screens.activity_main.injection.SettingsRepository;
import com.lorberia.workout100days.screens.activity_main.injection.SettingsRepositoryFactory;
import com.lorberia.workout100days.screens.activity_main.injection.modules.ProvideMainViewFactory;
import com.lorberia.workout100days.screens.activity_main.injection.modules.ProvideSettingsReaderFactory;
import com.lorberia.workout100days.screens.activity_main.injection.modules.ProvideViewStateFactory;
import com.lorberia.workout100days.screens.activity_main.list.DayItemMapper;
import com.lorberia.workout100days.screens.activity_main.list.ListPresenter;
import com.lorberia.workout100days.screens.activity_main.list.ListPresenterFactory;
import com.lorberia.workout100days.screens.activity_main.module.MainScreenInjector;
import com.lorberia.workout100days.screens.activity_main.module.ProvideActivityFactory;
import com.lorberia.workout100days.screens.activity_main.module.ProvideModelFactory;
import com.lorberia.workout100days.screens.activity_main.module.ProvidePresenterFactory;
import com.lorberia.workout100days.screens.activity_main.module.ProvideRouterFactory;
import com.lorberia.workout100days.screens.activity_main.module.ProvideViewFactory;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ActivityFieldInjector;
import app.ui.base.ViewModelFieldInjector;

/**
 * The main screen graph of DaggerAppComponent, built from one MainModule. Each tab and change
 * screen gets its own child graph from its module; all of them share the module's single
 * TabNavigator as ForwardingNavigator.
 */
final class MainComponentImpl implements MainComponent {
  /**
   * Parent graph whose providers (view-model factory, DAOs, repositories, preferences, session
   * updater) are read here and by every child graph created below.
   */
  private final DaggerAppComponent parent;

  /**
   * Module-supplied view. It is read by the main presenter chain and the Home presenter, feeds the
   * Trainings DayItemMapper, and is passed to the Settings and Progress graphs.
   */
  private Provider<MainView> mainViewProvider;

  /**
   * Module-supplied navigator. Every navigator, router and presenter chain in this graph and in
   * all its children is built on top of this one provider.
   */
  private Provider<ForwardingNavigator> forwardingNavigatorProvider;

  private Provider<RouterNavigator> routerNavigatorProvider;

  private Provider<MainNavigator> mainNavigatorProvider;

  private Provider<MainPresenterImpl> mainPresenterImplProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * All fields except parent are assigned only in initialize. Running it here guarantees that
   * inject and the create methods never read an unset provider.
   */
  MainComponentImpl(DaggerAppComponent parent, MainModule module) {
    this.parent = parent;
    initialize(module);
  }

  /**
   * Each line uses providers assigned on the lines above it, so this order is required. Moving a
   * line up would hand its factory a field that is still null. The chain runs forwarding
   * navigator, then RouterNavigator, then MainNavigator (module binding), then MainPresenterImpl
   * (with the view), then MainPresenter (module binding).
   */
  private void initialize(MainModule module) {
    this.mainViewProvider = MainBindViewFactory.create(module);
    this.forwardingNavigatorProvider = MainRouterFactory.create(module);
    // RouterNavigator wraps the forwarding navigator. MainBindNavigatorFactory on the next line
    // lets the module expose it under the MainNavigator type that the presenter expects.
    this.routerNavigatorProvider = MainNavigatorFactory.create(forwardingNavigatorProvider);
    this.mainNavigatorProvider = MainBindNavigatorFactory.create(module, routerNavigatorProvider);
    this.mainPresenterImplProvider = MainPresenterFactory.create(mainViewProvider, mainNavigatorProvider);
    this.mainPresenterProvider = MainBindPresenterFactory.create(module, mainPresenterImplProvider);
  }

  /**
   * Each call builds a fresh Home graph from the given module. Its own providers are separate from
   * those of earlier calls, but it reads this graph's navigator and view providers.
   */
  @Override
  public com.lorberia.workout100days.screens.activity_main.di.module.ScreenInjector createHomeComponent(ActivityMainModule module) {
    return new HomeComponentImpl(module);
  }

  @Override
  public MainScreenInjector createTrainingsComponent(com.lorberia.workout100days.screens.activity_main.module.ActivityModule module) {
    return new TrainingsComponentImpl(module);
  }

  @Override
  public com.lorberia.workout100days.screens.activity_main.injection.modules.MainActivityInjector createArticlesComponent(com.lorberia.workout100days.screens.activity_main.injection.modules.ActivityModule module) {
    return new ArticlesComponentImpl(module);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public ActivityInjector createSettingsComponent(com.lorberia.workout100days.screens.activity_main.di.module2.ActivityModule module) {
    // Settings and Progress receive both the navigator and the main view providers. ChangePhotos
    // and ChangeParameters below receive only the navigator.
    return new SettingsComponentImpl(parent, forwardingNavigatorProvider, mainViewProvider, module);
  }

  @Override
  public com.lorberia.workout100days.screens.activity_main.presentation.injection.ScreenInjector createProgressComponent(com.lorberia.workout100days.screens.activity_main.presentation.injection.ScreenModule module) {
    return new ProgressComponentImpl(parent, forwardingNavigatorProvider, mainViewProvider, module);
  }

  @Override
  public com.lorberia.workout100days.screens.activity_main.di.ScreenInjector createChangePhotosComponent(com.lorberia.workout100days.screens.activity_main.di.ScreenModule module) {
    return new ChangePhotosComponentImpl(parent, forwardingNavigatorProvider, module);
  }

  @Override
  public MainActivitySubcomponent createChangeParametersComponent(MainActivityModule module) {
    return new ChangeParametersComponentImpl(parent, forwardingNavigatorProvider, module);
  }

  /**
   * The view-model factory and the presenter are fetched from their providers at injection time,
   * one field after the other. The instance is returned for chaining, but inject ignores the
   * result.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ViewModelFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    MainActivityInjector.injectPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Declared non-static so that it can read parent, forwardingNavigatorProvider and
   * mainViewProvider from the enclosing graph instance without having them passed in.
   */
  private final class HomeComponentImpl implements com.lorberia.workout100days.screens.activity_main.di.module.ScreenInjector {
    private Provider<com.lorberia.workout100days.screens.activity_main.days.MainView> viewProvider;

    private Provider<DaysManager> daysManagerProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<com.lorberia.workout100days.screens.activity_main.days.MainNavigator> navigatorProvider;

    private Provider<com.lorberia.workout100days.screens.activity_main.days.MainPresenter> presenterProvider;

    private Provider<MainContract> mainContractProvider;

    private HomeComponentImpl(ActivityMainModule module) {
      initialize(module);
    }

    /**
     * Chain: DaysManager becomes MainViewModel through the module. The forwarding navigator
     * becomes ActivityNavigator, which the module exposes as days.MainNavigator. The presenter
     * combines the view, view model, navigator and the outer main view, and the module finally
     * exposes it as the MainContract that HomeFragment receives.
     */
    private void initialize(ActivityMainModule module) {
      this.viewProvider = RouterProviderFactory.create(module);
      // Builds DaysManager from six parent providers. Trainings creates its own provider with the
      // same arguments, so the two graphs do not share this provider object.
      this.daysManagerProvider = MainInteractorFactory.create(parent.itemDaoProvider, parent.statsRepoProvider, parent.userInfoServiceProvider, parent.activityRepositoryProvider, parent.appPreferencesProvider, parent.settingsStoreProvider);
      this.mainViewModelProvider = ViewProviderFactory.create(module, daysManagerProvider);
      this.activityNavigatorProvider = ActivityNavigatorFactory.create(forwardingNavigatorProvider);
      this.navigatorProvider = RouterStateProviderFactory.create(module, activityNavigatorProvider);
      this.presenterProvider = com.lorberia.workout100days.screens.activity_main.days.MainPresenterFactory.create(viewProvider, mainViewModelProvider, navigatorProvider, mainViewProvider);
      this.mainContractProvider = StateProviderFactory.create(module, presenterProvider);
    }

    @Override
    public void inject(HomeFragment view) {
      // Sets three fields: the view-model factory, MainContract as the router, and the parent's
      // session updater as preferences.
      ActivityFieldInjector.injectViewModelFactory(view, parent.viewModelFactoryProvider.get());
      MainActivityMembersInjector.injectRouter(view, mainContractProvider.get());
      MainActivityMembersInjector.injectPreferences(view, parent.sessionUpdaterProvider.get());
    }
  }

  /**
   * Non-static for the same reason as HomeComponentImpl: it reads the outer navigator and main
   * view providers directly.
   */
  private final class TrainingsComponentImpl implements MainScreenInjector {
    private Provider<com.lorberia.workout100days.screens.activity_main.day.ScreenView> screenViewProvider;

    private Provider<DaysManager> daysManagerProvider;

    private Provider<ScreenPresenter> screenPresenterProvider;

    private Provider<DayItemMapper> dayItemMapperProvider;

    private Provider<ListPresenter> listPresenterProvider;

    private Provider<NavigatorImpl> navigatorImplProvider;

    private Provider<com.lorberia.workout100days.screens.activity_main.day.ActivityNavigator> activityNavigatorProvider;

    private Provider<DayPresenter> dayPresenterProvider;

    private Provider<ScreenDataListener> screenDataListenerProvider;

    private TrainingsComponentImpl(com.lorberia.workout100days.screens.activity_main.module.ActivityModule module) {
      initialize(module);
    }

    /**
     * Three sub-chains meet in DayPresenter. The first is DaysManager to ScreenPresenter, the
     * second is main view to DayItemMapper to ListPresenter, and the third is forwarding navigator
     * to NavigatorImpl to day.ActivityNavigator. The module then exposes DayPresenter as the
     * ScreenDataListener that is injected.
     */
    private void initialize(com.lorberia.workout100days.screens.activity_main.module.ActivityModule module) {
      this.screenViewProvider = ProvideActivityFactory.create(module);
      this.daysManagerProvider = MainInteractorFactory.create(parent.itemDaoProvider, parent.statsRepoProvider, parent.userInfoServiceProvider, parent.activityRepositoryProvider, parent.appPreferencesProvider, parent.settingsStoreProvider);
      this.screenPresenterProvider = ProvideViewFactory.create(module, daysManagerProvider);
      // This is the only place where a tab's list mapping depends on the outer main view provider.
      this.dayItemMapperProvider = ListPresenterFactory.create(mainViewProvider);
      this.listPresenterProvider = ProvidePresenterFactory.create(module, dayItemMapperProvider);
      this.navigatorImplProvider = NavigatorFactory.create(forwardingNavigatorProvider);
      this.activityNavigatorProvider = ProvideModelFactory.create(module, navigatorImplProvider);
      // Besides the module-bound providers, DayPresenter takes the parent's
      // userInfoServiceProvider directly.
      this.dayPresenterProvider = ScreenViewModelFactory.create(screenViewProvider, listPresenterProvider, screenPresenterProvider, parent.userInfoServiceProvider, activityNavigatorProvider);
      this.screenDataListenerProvider = ProvideRouterFactory.create(module, dayPresenterProvider);
    }

    @Override
    public void inject(TrainingsFragment trainingsFragment) {
      // The presenter is injected as the ScreenDataListener, and the parent's session updater is
      // injected as the event helper.
      ActivityFieldInjector.injectViewModelFactory(trainingsFragment, parent.viewModelFactoryProvider.get());
      ScreenMembersInjector.injectPresenter(trainingsFragment, screenDataListenerProvider.get());
      ScreenMembersInjector.injectEventHelper(trainingsFragment, parent.sessionUpdaterProvider.get());
    }
  }

  /**
   * Uses only the outer navigator provider, never mainViewProvider, and no DaysManager.
   */
  private final class ArticlesComponentImpl implements com.lorberia.workout100days.screens.activity_main.injection.modules.MainActivityInjector {
    private Provider<com.lorberia.workout100days.screens.activity_main.injection.MainView> viewProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SettingsReader> settingsReaderProvider;

    private Provider<ActivityRouter> activityRouterProvider;

    private Provider<ArticleNavigator> articleNavigatorProvider;

    private Provider<ArticlesPresenterImpl> articlesPresenterImplProvider;

    private Provider<MainViewState> mainViewStateProvider;

    private ArticlesComponentImpl(com.lorberia.workout100days.screens.activity_main.injection.modules.ActivityModule module) {
      initialize(module);
    }

    /**
     * SettingsRepository, built from the stats repository and the settings store, is exposed as
     * SettingsReader. ActivityRouter wraps the forwarding navigator and is exposed as
     * ArticleNavigator. Both feed ArticlesPresenterImpl, which the module exposes as the
     * MainViewState that is injected.
     */
    private void initialize(com.lorberia.workout100days.screens.activity_main.injection.modules.ActivityModule module) {
      this.viewProvider = ProvideMainViewFactory.create(module);
      this.settingsRepositoryProvider = SettingsRepositoryFactory.create(parent.statsRepoProvider, parent.settingsStoreProvider);
      this.settingsReaderProvider = ProvideSettingsReaderFactory.create(module, settingsRepositoryProvider);
      this.activityRouterProvider = ActivityRouterFactory.create(forwardingNavigatorProvider);
      this.articleNavigatorProvider = com.lorberia.workout100days.screens.activity_main.injection.modules.ProvideNavigatorFactory.create(module, activityRouterProvider);
      this.articlesPresenterImplProvider = com.lorberia.workout100days.screens.activity_main.injection.MainPresenterFactory.create(viewProvider, settingsReaderProvider, articleNavigatorProvider);
      this.mainViewStateProvider = ProvideViewStateFactory.create(module, articlesPresenterImplProvider);
    }

    @Override
    public void inject(ArticlesFragment target) {
      // Only two fields are set here. Unlike Home and Trainings, no session updater is injected.
      ActivityFieldInjector.injectViewModelFactory(target, parent.viewModelFactoryProvider.get());
      ActivityMembersInjector.injectViewState(target, mainViewStateProvider.get());
    }
  }
}
