/*
 * Builds the progress tab's providers and injects ProgressFragment. The constructor takes the
 * navigator and main view providers of the main screen graph instead of making its own, so this
 * tab routes through the same navigator as its siblings. initialize chains factories into a single
 * ActivityMainState, which is all the fragment receives besides the view-model factory.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_main.MainView;
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainRouter;
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainState;
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainView;
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainViewState;
import com.lorberia.workout100days.screens.activity_main.presentation.PresenterFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.PresenterInjector;
import com.lorberia.workout100days.screens.activity_main.presentation.PresenterProviderFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressFragment;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressInteractorImpl;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressPresenter;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressView;
import com.lorberia.workout100days.screens.activity_main.presentation.RouterFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.injection.ProvideFirstFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.injection.ProvideHostFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.injection.ProvideItemsFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.injection.ProvideSecondFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.injection.ProvideThirdFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.injection.ScreenInjector;
import com.lorberia.workout100days.screens.activity_main.presentation.injection.ScreenModule;
import com.lorberia.workout100days.screens.activity_main.presentation.items.ItemsView;
import com.lorberia.workout100days.screens.activity_main.presentation.items.ItemsViewModelFactory;
import com.lorberia.workout100days.screens.activity_main.presentation.items.ProgressItemsMapperImpl;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ActivityFieldInjector;

/**
 * The progress tab's graph, built from one ScreenModule under the main screen, which supplies the
 * navigator and its own view.
 */
final class ProgressComponentImpl implements ScreenInjector {
  /**
   * Source of the view-model factory and of the DAO, preference, repository, user-info and
   * network-checker providers used by the interactor.
   */
  private final DaggerAppComponent parent;

  private Provider<ProgressView> progressViewProvider;

  private Provider<ProgressInteractorImpl> progressInteractorImplProvider;

  private Provider<ActivityMainViewState> activityMainViewStateProvider;

  private Provider<ProgressItemsMapperImpl> progressItemsMapperImplProvider;

  private Provider<ItemsView> itemsViewProvider;

  private Provider<ActivityMainRouter> activityMainRouterProvider;

  private Provider<ActivityMainView> activityMainViewProvider;

  private Provider<ProgressPresenter> progressPresenterProvider;

  private Provider<ActivityMainState> activityMainStateProvider;

  /**
   * Both providers come from the main screen graph. initialize runs immediately so that no
   * provider field is unset when inject is called.
   */
  ProgressComponentImpl(DaggerAppComponent parent, Provider<ForwardingNavigator> navigatorProvider, Provider<MainView> mainViewProvider, ScreenModule module) {
    this.parent = parent;
    initialize(navigatorProvider, mainViewProvider, module);
  }

  /**
   * Order matters because each factory uses providers assigned above it.
   * activityMainViewStateProvider is used twice, by the items mapper and by the presenter, so it
   * must be assigned before both of them.
   */
  private void initialize(Provider<ForwardingNavigator> navigatorProvider, Provider<MainView> mainViewProvider, ScreenModule module) {
    this.progressViewProvider = ProvideHostFactory.create(module);
    // The interactor is built from five parent providers, one of which is the network checker. The
    // module then exposes it as ActivityMainViewState.
    this.progressInteractorImplProvider = PresenterFactory.create(parent.resultDaoProvider, parent.appPreferencesProvider, parent.activityRepositoryProvider, parent.userInfoServiceProvider, parent.networkCheckerProvider);
    this.activityMainViewStateProvider = ProvideFirstFactory.create(module, progressInteractorImplProvider);
    this.progressItemsMapperImplProvider = ItemsViewModelFactory.create(activityMainViewStateProvider);
    this.itemsViewProvider = ProvideItemsFactory.create(module, progressItemsMapperImplProvider);
    // RouterFactory wraps the navigator passed in from the main graph. ProvideThirdFactory then
    // lets the module expose the result as ActivityMainView.
    this.activityMainRouterProvider = RouterFactory.create(navigatorProvider);
    this.activityMainViewProvider = ProvideThirdFactory.create(module, activityMainRouterProvider);
    // The presenter combines the tab's own view, the items view, the view state, the router-backed
    // view and the main screen's view. The module exposes it as ActivityMainState.
    this.progressPresenterProvider = PresenterProviderFactory.create(progressViewProvider, itemsViewProvider, activityMainViewStateProvider, activityMainViewProvider, mainViewProvider);
    this.activityMainStateProvider = ProvideSecondFactory.create(module, progressPresenterProvider);
  }

  @Override
  public void inject(ProgressFragment fragment) {
    injectProgressFragment(fragment);
  }

  private ProgressFragment injectProgressFragment(ProgressFragment instance) {
    // The view-model factory is set first, then the state is fetched from its provider when
    // injection happens.
    ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    PresenterInjector.injectState(instance, activityMainStateProvider.get());
    return instance;
  }
}
