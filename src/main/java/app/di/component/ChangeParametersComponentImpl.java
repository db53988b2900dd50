/*
 * Wires one ChangeParametersFragment. The constructor chains providers from three sources: the
 * module, the parent's DAOs and services, and the navigator provider handed over by the enclosing
 * screen's component. inject then writes the router, the event helper and the view-model factory
 * into the fragment. The view, the repository and the lifecycle all feed the presenter, and the
 * module wraps the presenter as the router. Because the navigator arrives as a provider, the
 * lifecycle uses whichever navigator the enclosing component supplies.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment;
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainActivityMembersInjector;
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainPresenter;
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainPresenter_Factory;
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainRouter;
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainView;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ProgressRepository;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycle;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycleImpl;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycleImpl_Factory;
import com.lorberia.workout100days.screens.activity_main.change_parameters.WorkoutRepository;
import com.lorberia.workout100days.screens.activity_main.change_parameters.WorkoutRepositoryImpl_Factory;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideLifecycleFactory;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideRouterFactory;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideViewFactory;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideWorkoutRepositoryFactory;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivitySubcomponent;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ActivityFieldInjector;

/**
 * The change-parameters graph, built from one MainActivityModule under a host screen that supplies
 * the navigator (the main screen's tabs or the onboarding steps).
 */
final class ChangeParametersComponentImpl implements MainActivitySubcomponent {
  /**
   * Read for the DAOs, repositories, view-model factory and session updater that every screen
   * shares.
   */
  private final DaggerAppComponent parent;

  private Provider<MainView> mainViewProvider;

  private Provider<ProgressRepository> progressRepositoryProvider;

  private Provider<WorkoutRepository> workoutRepositoryProvider;

  private Provider<ScreenLifecycleImpl> screenLifecycleImplProvider;

  private Provider<ScreenLifecycle> screenLifecycleProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<MainRouter> mainRouterProvider;

  /**
   * The navigator provider does not come from the module; whoever builds this component passes it
   * in.
   */
  ChangeParametersComponentImpl(DaggerAppComponent parent, Provider<ForwardingNavigator> navigatorProvider, MainActivityModule module) {
    this.parent = parent;
    initialize(navigatorProvider, module);
  }

  /**
   * Providers are assigned in dependency order, because each factory takes its inputs by value at
   * this point and a provider not yet assigned would be stored as null.
   */
  private void initialize(Provider<ForwardingNavigator> navigatorProvider, MainActivityModule module) {
    this.mainViewProvider = MainActivityModule_ProvideViewFactory.create(module);
    // All five inputs are DoubleCheck-wrapped in the parent, so every instance of this component
    // works on the same item and result DAOs, user info service, stats repository and activity
    // repository.
    this.progressRepositoryProvider = WorkoutRepositoryImpl_Factory.create(parent.itemDaoProvider, parent.resultDaoProvider, parent.userInfoServiceProvider, parent.statsRepoProvider, parent.activityRepositoryProvider);
    // The module exposes the same repository under the WorkoutRepository type that the presenter
    // asks for.
    this.workoutRepositoryProvider = MainActivityModule_ProvideWorkoutRepositoryFactory.create(module, progressRepositoryProvider);
    // The lifecycle implementation keeps the navigator provider it was given rather than a
    // navigator instance.
    this.screenLifecycleImplProvider = ScreenLifecycleImpl_Factory.create(navigatorProvider);
    this.screenLifecycleProvider = MainActivityModule_ProvideLifecycleFactory.create(module, screenLifecycleImplProvider);
    // The presenter combines the module's view, the repository and the lifecycle.
    this.mainPresenterProvider = MainPresenter_Factory.create(mainViewProvider, workoutRepositoryProvider, screenLifecycleProvider);
    // The module turns the presenter into the MainRouter that is injected below.
    this.mainRouterProvider = MainActivityModule_ProvideRouterFactory.create(module, mainPresenterProvider);
  }

  @Override
  public void inject(ChangeParametersFragment target) {
    injectChangeParametersFragment(target);
  }

  /**
   * Sets three fields and returns the fragment. The view-model factory and event helper are the
   * parent's shared instances, while the router is built by this component.
   */
  private ChangeParametersFragment injectChangeParametersFragment(ChangeParametersFragment instance) {
    ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    MainActivityMembersInjector.injectRouter(instance, mainRouterProvider.get());
    MainActivityMembersInjector.injectEventHelper(instance, parent.sessionUpdaterProvider.get());
    return instance;
  }
}
