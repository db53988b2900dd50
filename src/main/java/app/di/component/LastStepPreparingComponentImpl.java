/*
 * Builds the graph for the last-step preparing activity from one LastStepPreparingModule and
 * serves as the parent of three child graphs. initialize wires the activity-level chain from the
 * module's view and forwarding navigator up to progressStoreProvider, which inject places into the
 * activity as its presenter. The plus methods open child graphs: the fragment graph held as an
 * inner class, and the ChangeParametersComponentImpl and ChangePhotosComponentImpl graphs, which
 * receive this instance's forwarding navigator provider. All of them therefore navigate through
 * the same navigator provider taken from the module, while the parent component supplies the
 * view-model factory and the data-level providers.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_last_step_preparing.ActivityPresenterFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity_MembersInjector;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingView;
import com.lorberia.workout100days.screens.activity_last_step_preparing.ProgressStore;
import com.lorberia.workout100days.screens.activity_last_step_preparing.RouterFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.ScreenRouter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.StepRouter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.LastStepActivityComponent;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.LastStepModule;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.ProvideOptionsFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.ProvidePreparingFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.ProvideStepFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.ProvideStepRootFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.LastStepPreparingComponent;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.LastStepPreparingModule;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.NavigatorModuleFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.PresenterModuleFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.RouterModuleFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.ViewModuleFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepInteractorImpl;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingActivity_Injector;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingFragment;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingPresenter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingPresenterImpl;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingRouterView;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPresenterContract;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepView;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.NavigatorFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.PresenterFactory;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.PresenterImplFactory;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule;
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivitySubcomponent;
import com.lorberia.workout100days.screens.activity_main.di.ScreenInjector;
import com.lorberia.workout100days.screens.activity_main.di.ScreenModule;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;
import app.ui.base.ActivityFieldInjector;
import app.ui.base.ViewModelFieldInjector;

/**
 * The last-step graph, built from one LastStepPreparingModule. The preparing fragment's graph is the
 * inner class below; the parameters and photos graphs are the main screen's, under this navigator.
 */
final class LastStepPreparingComponentImpl implements LastStepPreparingComponent {
  /**
   * Shared with the child graphs. The inner class reads it through the enclosing instance, and the
   * other two receive it as a constructor argument.
   */
  private final DaggerAppComponent parent;

  private Provider<LastStepPreparingView> lastStepPreparingViewProvider;

  /**
   * Created once per component from the module and passed down to every child graph, so the
   * activity and its children share one provider for navigation.
   */
  private Provider<ForwardingNavigator> forwardingNavigatorProvider;

  private Provider<ScreenRouter> screenRouterProvider;

  private Provider<StepRouter> stepRouterProvider;

  private Provider<com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPresenter> lastStepPresenterProvider;

  private Provider<ProgressStore> progressStoreProvider;

  LastStepPreparingComponentImpl(DaggerAppComponent parent, LastStepPreparingModule module) {
    this.parent = parent;
    initialize(module);
  }

  /**
   * Providers are created in dependency order because each factory is given the field values at
   * the moment of the call. Moving a line above the one that assigns its input would pass null.
   * The chain here is view and navigator, then screen router, step router, presenter and finally
   * the progress store.
   */
  private void initialize(LastStepPreparingModule module) {
    this.lastStepPreparingViewProvider = ViewModuleFactory.create(module);
    this.forwardingNavigatorProvider = RouterModuleFactory.create(module);
    this.screenRouterProvider = RouterFactory.create(forwardingNavigatorProvider);
    this.stepRouterProvider = NavigatorModuleFactory.create(module, screenRouterProvider);
    this.lastStepPresenterProvider = ActivityPresenterFactory.create(lastStepPreparingViewProvider, stepRouterProvider);
    this.progressStoreProvider = PresenterModuleFactory.create(module, lastStepPresenterProvider);
  }

  @Override
  public LastStepActivityComponent plus(LastStepModule module) {
    return new LastStepActivityComponentImpl(module);
  }

  @Override
  public MainActivitySubcomponent plus(MainActivityModule module) {
    // Passes the parent and this graph's forwarding navigator provider rather than the module, so
    // the parameters graph navigates through this activity's navigator.
    return new ChangeParametersComponentImpl(parent, forwardingNavigatorProvider, module);
  }

  @Override
  public ScreenInjector plus(ScreenModule module) {
    return new ChangePhotosComponentImpl(parent, forwardingNavigatorProvider, module);
  }

  @Override
  public void inject(LastStepPreparingActivity activity) {
    injectLastStepPreparingActivity(activity);
  }

  /**
   * The presenter field receives progressStoreProvider's value, the last link of the activity
   * chain. The view-model factory comes from the parent.
   */
  private LastStepPreparingActivity injectLastStepPreparingActivity(LastStepPreparingActivity instance) {
    ViewModelFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    LastStepPreparingActivity_MembersInjector.injectPresenter(instance, progressStoreProvider.get());
    return instance;
  }

  /**
   * Non-static, so it reads parent and forwardingNavigatorProvider of the enclosing component. Its
   * lastStepPresenterProvider field has a different type and, inside this class, hides the outer
   * field of the same name.
   */
  private final class LastStepActivityComponentImpl implements LastStepActivityComponent {
    private Provider<LastStepView> lastStepViewProvider;

    private Provider<LastStepInteractorImpl> lastStepInteractorImplProvider;

    private Provider<LastStepPreparingRouterView> lastStepPreparingRouterViewProvider;

    private Provider<LastStepPreparingPresenterImpl> lastStepPreparingPresenterImplProvider;

    private Provider<LastStepPreparingPresenter> lastStepPreparingPresenterProvider;

    private Provider<com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPresenter> lastStepPresenterProvider;

    private Provider<LastStepPresenterContract> lastStepPresenterContractProvider;

    private LastStepActivityComponentImpl(LastStepModule module) {
      initialize(module);
    }

    /**
     * Mixes two sources. The parent's resultDaoProvider, appPreferencesProvider and
     * networkCheckerProvider feed the interactor, while the presenter implementation is built on
     * the enclosing component's forwarding navigator. As in the outer initialize, each line must
     * follow the lines that assign the fields it passes.
     */
    private void initialize(LastStepModule module) {
      this.lastStepViewProvider = ProvideStepRootFactory.create(module);
      this.lastStepInteractorImplProvider = PresenterFactory.create(parent.resultDaoProvider, parent.appPreferencesProvider, parent.networkCheckerProvider);
      this.lastStepPreparingRouterViewProvider = ProvidePreparingFactory.create(module, lastStepInteractorImplProvider);
      this.lastStepPreparingPresenterImplProvider = PresenterImplFactory.create(forwardingNavigatorProvider);
      this.lastStepPreparingPresenterProvider = ProvideOptionsFactory.create(module, lastStepPreparingPresenterImplProvider);
      // Combines the three branches built above: the module's view, the router view from the
      // interactor branch and the presenter from the navigator branch.
      this.lastStepPresenterProvider = NavigatorFactory.create(lastStepViewProvider, lastStepPreparingRouterViewProvider, lastStepPreparingPresenterProvider);
      this.lastStepPresenterContractProvider = ProvideStepFactory.create(module, lastStepPresenterProvider);
    }

    @Override
    public void inject(LastStepPreparingFragment fragment) {
      injectLastStepPreparingFragment(fragment);
    }

    private LastStepPreparingFragment injectLastStepPreparingFragment(LastStepPreparingFragment instance) {
      ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
      // The fragment receives the contract that the module produces from
      // lastStepPresenterProvider, not that presenter directly.
      LastStepPreparingActivity_Injector.injectPresenter(instance, lastStepPresenterContractProvider.get());
      return instance;
    }
  }
}
