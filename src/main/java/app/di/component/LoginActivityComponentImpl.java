/*
 * Builds the login activity's graph from one activity-level LoginModule and acts as the parent of
 * four child graphs: a login form, a profile form, and a city and a country picker. initialize
 * wires the activity chain from the module's view and forwarding navigator to loginRouterProvider,
 * which inject sets on the activity. Each bind method creates a new inner-class graph. Being
 * non-static, these graphs read parent for shared app providers and also read this instance's
 * forwardingNavigatorProvider and loginViewProvider.
 */
package app.di.component;

import com.lorberia.workout100days.screens.activity_login.LoginActionHandler;
import com.lorberia.workout100days.screens.activity_login.LoginActivity;
import com.lorberia.workout100days.screens.activity_login.LoginActivityMembersInjector;
import com.lorberia.workout100days.screens.activity_login.LoginNavigatorDelegate;
import com.lorberia.workout100days.screens.activity_login.LoginNavigatorDelegateFactory;
import com.lorberia.workout100days.screens.activity_login.LoginPresenterFactory;
import com.lorberia.workout100days.screens.activity_login.LoginPresenterImpl;
import com.lorberia.workout100days.screens.activity_login.LoginRouter;
import com.lorberia.workout100days.screens.activity_login.LoginView;
import com.lorberia.workout100days.screens.activity_login.di.LoginActivityComponent;
import com.lorberia.workout100days.screens.activity_login.di.LoginModule;
import com.lorberia.workout100days.screens.activity_login.di.ProvideActionHandlerFactory;
import com.lorberia.workout100days.screens.activity_login.di.ProvideNavigatorFactory;
import com.lorberia.workout100days.screens.activity_login.di.ProvideRouterFactory;
import com.lorberia.workout100days.screens.activity_login.di.ProvideViewFactory;
import com.lorberia.workout100days.screens.activity_login.module.LoginBindNavigatorFactory;
import com.lorberia.workout100days.screens.activity_login.module.LoginBindPresenterFactory;
import com.lorberia.workout100days.screens.activity_login.module.LoginBindViewFactory;
import com.lorberia.workout100days.screens.activity_login.module.LoginComponentFactory;
import com.lorberia.workout100days.screens.activity_login.module.LoginSubcomponent;
import com.lorberia.workout100days.screens.activity_login.presenter.AuthRepository;
import com.lorberia.workout100days.screens.activity_login.presenter.AuthRepositoryFactory;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginFragment;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginFragmentPresenter;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginNavigator;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginRouterFactory;
import com.lorberia.workout100days.screens.activity_login.presenter.LoginRouterImpl;
import com.lorberia.workout100days.screens.activity_login.presenter.ViewMembersInjector;
import com.lorberia.workout100days.screens.activity_login.presenter.di.LoginComponent;
import com.lorberia.workout100days.screens.activity_login.presenter.di.ProvideAuthRepositoryFactory;
import com.lorberia.workout100days.screens.activity_login.presenter.di.ProvideLoginRouterFactory;
import com.lorberia.workout100days.screens.activity_login.presenter.di.ProvideLoginViewFactory;
import com.lorberia.workout100days.screens.activity_login.presenter2.AuthRepositoryImpl;
import com.lorberia.workout100days.screens.activity_login.presenter2.LoginPresenter;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileFragment;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfilePresenterFactory;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfilePresenterProviderFactory;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileRouter;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileRouterFactory;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileRouterImpl;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileScreen;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileView;
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileViewMembersInjector;
import com.lorberia.workout100days.screens.activity_login.presenter2.RegistrationApi;

import javax.inject.Provider;

import app.cityselect.CityInteractorImpl;
import app.cityselect.CitySelectFragment;
import app.cityselect.CitySelectPresenterImpl;
import app.cityselect.PlanContract;
import app.cityselect.PlanInjector;
import app.cityselect.PlanMembersInjector;
import app.cityselect.PlanPresenterFactory;
import app.cityselect.PlanScreenFactory;
import app.cityselect.PlanSource;
import app.cityselect.PlanView;
import app.history.inject.CountryInteractorImpl;
import app.history.inject.CountrySelectDialog;
import app.history.inject.CountrySelectPresenterImpl;
import app.history.inject.HistoryContract;
import app.history.inject.HistoryInjector;
import app.history.inject.HistoryMembersInjector;
import app.history.inject.HistoryPresenterFactory;
import app.history.inject.HistoryScreenFactory;
import app.history.inject.HistorySource;
import app.history.inject.HistoryView;
import app.navigation.ForwardingNavigator;
import app.ui.base.ActivityFieldInjector;
import app.ui.base.ViewModelFieldInjector;
import injection.feature.screens.select.city.module.CitySelectModule;
import injection.feature.screens.select.country.module.CountrySelectModule;

/**
 * The login graph of DaggerAppComponent, built from one activity LoginModule; the login form,
 * the registration form and the two pickers are its subgraphs.
 */
final class LoginActivityComponentImpl implements LoginActivityComponent {
  /**
   * Holds the app-wide providers that every graph in this file reads: API, queries, preferences,
   * repositories and the view-model factory.
   */
  private final DaggerAppComponent parent;

  private Provider<LoginView> loginViewProvider;

  /**
   * Assigned once from the module and reused by the login-form and profile graphs for their
   * routers, so the activity and those fragments share one navigation provider.
   */
  private Provider<ForwardingNavigator> forwardingNavigatorProvider;

  private Provider<LoginNavigatorDelegate> loginNavigatorDelegateProvider;

  private Provider<LoginActionHandler> loginActionHandlerProvider;

  private Provider<LoginPresenterImpl> loginPresenterImplProvider;

  private Provider<LoginRouter> loginRouterProvider;

  LoginActivityComponentImpl(DaggerAppComponent parent, LoginModule module) {
    this.parent = parent;
    initialize(module);
  }

  /**
   * Dependency order matters, because every create call captures the value its arguments hold at
   * that moment; an input assigned later would arrive as null. The chain runs view and navigator,
   * navigator delegate, action handler, presenter, then the router that inject hands to the
   * activity.
   */
  private void initialize(LoginModule module) {
    this.loginViewProvider = ProvideViewFactory.create(module);
    this.forwardingNavigatorProvider = ProvideNavigatorFactory.create(module);
    this.loginNavigatorDelegateProvider = LoginNavigatorDelegateFactory.create(forwardingNavigatorProvider);
    this.loginActionHandlerProvider = ProvideActionHandlerFactory.create(module, loginNavigatorDelegateProvider);
    this.loginPresenterImplProvider = LoginPresenterFactory.create(loginViewProvider, loginActionHandlerProvider);
    this.loginRouterProvider = ProvideRouterFactory.create(module, loginPresenterImplProvider);
  }

  @Override
  public HistoryInjector bindCountrySelectModule(CountrySelectModule module) {
    return new CountrySelectComponentImpl(module);
  }

  @Override
  public PlanInjector bindCitySelectModule(CitySelectModule module) {
    return new CitySelectComponentImpl(module);
  }

  /**
   * The parameter's type is the presenter.di LoginModule, one of three modules with the simple
   * name LoginModule. It is written out in full to tell it from the activity module imported
   * above.
   */
  @Override
  public LoginComponent bindLoginComponent(
      com.lorberia.workout100days.screens.activity_login.presenter.di.LoginModule module) {
    return new LoginComponentImpl(module);
  }

  @Override
  public LoginSubcomponent bindLoginSubcomponent(
      com.lorberia.workout100days.screens.activity_login.module.LoginModule module) {
    return new LoginSubcomponentImpl(module);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * The activity itself receives only the router at the end of the chain. The activity's
   * loginViewProvider is also read later by the login-form graph.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ViewModelFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
    LoginActivityMembersInjector.injectRouter(instance, loginRouterProvider.get());
    return instance;
  }

  /**
   * Login-form graph. Its loginViewProvider and loginRouterProvider fields hide the outer fields
   * of the same names with different types, which is why the outer ones are named through
   * LoginActivityComponentImpl.this.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private Provider<LoginNavigator> loginNavigatorProvider;

    private Provider<LoginFragmentPresenter> loginFragmentPresenterProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<LoginRouterImpl> loginRouterImplProvider;

    private Provider<com.lorberia.workout100days.screens.activity_login.presenter.LoginRouter> loginRouterProvider;

    private Provider<com.lorberia.workout100days.screens.activity_login.presenter.LoginPresenterImpl> loginPresenterImplProvider;

    private Provider<com.lorberia.workout100days.screens.activity_login.presenter.LoginView> loginViewProvider;

    private LoginComponentImpl(
        com.lorberia.workout100days.screens.activity_login.presenter.di.LoginModule module) {
      initialize(module);
    }

    /**
     * The authentication branch draws five providers from parent, and the router branch uses the
     * enclosing forwarding navigator. The presenter then joins the module's navigator, the
     * activity's view, the parent's stats repository, the auth repository and the router.
     */
    private void initialize(
        com.lorberia.workout100days.screens.activity_login.presenter.di.LoginModule module) {
      this.loginNavigatorProvider =
          com.lorberia.workout100days.screens.activity_login.presenter.di.ProvideNavigatorFactory.create(module);
      this.loginFragmentPresenterProvider = AuthRepositoryFactory.create(parent.workoutApiProvider,
          parent.workoutDetailsQueryProvider, parent.userInfoServiceProvider,
          parent.activityRepositoryProvider, parent.appPreferencesProvider);
      this.authRepositoryProvider = ProvideAuthRepositoryFactory.create(module, loginFragmentPresenterProvider);
      // The qualifier is not required here, since this class declares no field of that name;
      // unqualified, the name would reach the same outer field.
      this.loginRouterImplProvider = LoginRouterFactory.create(LoginActivityComponentImpl.this.forwardingNavigatorProvider);
      this.loginRouterProvider = ProvideLoginRouterFactory.create(module, loginRouterImplProvider);
      // LoginActivityComponentImpl.this.loginViewProvider is required. Unqualified,
      // loginViewProvider would mean this class's own field, which is still null at this point and
      // is only assigned on the next line, from this presenter.
      this.loginPresenterImplProvider =
          com.lorberia.workout100days.screens.activity_login.presenter.LoginPresenterFactory.create(
              loginNavigatorProvider, LoginActivityComponentImpl.this.loginViewProvider,
              parent.statsRepoProvider, authRepositoryProvider, loginRouterProvider);
      // This fragment-level view is the one injected into LoginFragment, built by the module from
      // the presenter just assigned.
      this.loginViewProvider = ProvideLoginViewFactory.create(module, loginPresenterImplProvider);
    }

    @Override
    public void inject(LoginFragment view) {
      injectLoginFragment(view);
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
      // The fragment gets the view built on the presenter chain, while the view-model factory
      // again comes from the parent.
      ViewMembersInjector.injectView(instance, loginViewProvider.get());
      return instance;
    }
  }

  /**
   * Profile graph, built from the module.LoginModule variant. Like the login-form graph it routes
   * through the enclosing forwarding navigator, but it needs no view from the activity.
   */
  private final class LoginSubcomponentImpl implements LoginSubcomponent {
    private Provider<ProfileScreen> profileScreenProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<RegistrationApi> registrationApiProvider;

    private Provider<ProfileRouterImpl> profileRouterImplProvider;

    private Provider<ProfileRouter> profileRouterProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<ProfileView> profileViewProvider;

    private LoginSubcomponentImpl(
        com.lorberia.workout100days.screens.activity_login.module.LoginModule module) {
      initialize(module);
    }

    private void initialize(
        com.lorberia.workout100days.screens.activity_login.module.LoginModule module) {
      // Steps run in dependency order. The screen comes from the module and the repository from
      // four parent providers, then the module binds that repository to RegistrationApi. The
      // router is bound separately, and the presenter joins screen, API and router before the
      // module binds the final ProfileView.
      this.profileScreenProvider = LoginComponentFactory.create(module);
      this.authRepositoryImplProvider = ProfilePresenterFactory.create(parent.appPreferencesProvider,
          parent.workoutDetailsQueryProvider, parent.userInfoServiceProvider, parent.workoutApiProvider);
      this.registrationApiProvider = LoginBindPresenterFactory.create(module, authRepositoryImplProvider);
      this.profileRouterImplProvider = ProfileRouterFactory.create(LoginActivityComponentImpl.this.forwardingNavigatorProvider);
      this.profileRouterProvider = LoginBindViewFactory.create(module, profileRouterImplProvider);
      this.loginPresenterProvider = ProfilePresenterProviderFactory.create(profileScreenProvider,
          registrationApiProvider, profileRouterProvider);
      this.profileViewProvider = LoginBindNavigatorFactory.create(module, loginPresenterProvider);
    }

    @Override
    public void inject(ProfileFragment loginActivityComponent) {
      injectProfileFragment(loginActivityComponent);
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ActivityFieldInjector.injectViewModelFactory(instance, parent.viewModelFactoryProvider.get());
      // The fragment's view-model field receives the ProfileView bound last in initialize.
      ProfileViewMembersInjector.injectViewModel(instance, profileViewProvider.get());
      return instance;
    }
  }

  /**
   * City picker graph. Unlike the other graphs, its module bindings are lambdas, so the module
   * method runs on every get call rather than through a factory class.
   */
  private final class CitySelectComponentImpl implements PlanInjector {
    private Provider<PlanView> planViewProvider;

    private Provider<CityInteractorImpl> cityInteractorImplProvider;

    private Provider<PlanSource> planSourceProvider;

    private Provider<CitySelectPresenterImpl> citySelectPresenterImplProvider;

    private Provider<PlanContract> planContractProvider;

    private CitySelectComponentImpl(CitySelectModule module) {
      initialize(module);
    }

    /**
     * Order matters less for the lambdas than for the factory call, because a lambda reads a field
     * when get runs, not when it is created. PlanScreenFactory.create, however, receives
     * planViewProvider and planSourceProvider as they are at that line, so both must be assigned
     * above it.
     */
    private void initialize(CitySelectModule module) {
      this.planViewProvider = () -> module.getView();
      this.cityInteractorImplProvider = PlanPresenterFactory.create(parent.workoutRepositoryProvider);
      // Each get calls cityInteractorImplProvider.get before bindSource, so every source request
      // also asks that provider for an interactor.
      this.planSourceProvider = () -> module.bindSource(cityInteractorImplProvider.get());
      this.citySelectPresenterImplProvider = PlanScreenFactory.create(planViewProvider, planSourceProvider);
      this.planContractProvider = () -> module.bindPresenter(citySelectPresenterImplProvider.get());
    }

    @Override
    public void inject(CitySelectFragment fragment) {
      // Only the contract field is set; unlike the login-form and profile fragments, this graph
      // injects no view-model factory.
      PlanMembersInjector.injectContract(fragment, planContractProvider.get());
    }
  }

  /**
   * Country picker graph, wired the same way as the city graph but over the History types and
   * CountrySelectModule. It also reads the parent's workoutRepositoryProvider.
   */
  private final class CountrySelectComponentImpl implements HistoryInjector {
    private Provider<HistoryView> historyViewProvider;

    private Provider<CountryInteractorImpl> countryInteractorImplProvider;

    private Provider<HistorySource> historySourceProvider;

    private Provider<CountrySelectPresenterImpl> countrySelectPresenterImplProvider;

    private Provider<HistoryContract> historyContractProvider;

    private CountrySelectComponentImpl(CountrySelectModule module) {
      initialize(module);
    }

    /**
     * The same ordering rule applies. HistoryScreenFactory.create is handed historyViewProvider
     * and historySourceProvider by value, so both lambdas must be assigned before it, while the
     * lambdas themselves read fields only when called.
     */
    private void initialize(CountrySelectModule module) {
      this.historyViewProvider = () -> module.getView();
      this.countryInteractorImplProvider = HistoryPresenterFactory.create(parent.workoutRepositoryProvider);
      this.historySourceProvider = () -> module.bindSource(countryInteractorImplProvider.get());
      this.countrySelectPresenterImplProvider = HistoryScreenFactory.create(historyViewProvider, historySourceProvider);
      this.historyContractProvider = () -> module.bindPresenter(countrySelectPresenterImplProvider.get());
    }

    @Override
    public void inject(CountrySelectDialog fragment) {
      // Only the contract is injected into the dialog, and it comes from a new call to the
      // module's bindPresenter.
      HistoryMembersInjector.injectContract(fragment, historyContractProvider.get());
    }
  }
}
