/*
 * Builds the app-wide object graph from eight modules and hands it to the per-screen graphs. The
 * constructor keeps the modules and runs three initialize steps in order, each assigning provider
 * fields from the bottom of the graph upward. First come context and preferences, then the JSON,
 * token and HTTP stack that ends in the Retrofit API services. Next come stores, database and
 * DAOs, error handling and remote queries, and last the repositories and view models that combine
 * them. The create methods pass this component to each screen graph, which reads the
 * package-visible fields, so all screens share one instance of every cached object.
 */
package app.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lorberia.workout100days.screens.activity_article.di.ArticleComponent;
import com.lorberia.workout100days.screens.activity_article.di.ArticleModule;
import com.lorberia.workout100days.screens.activity_edit_training.di.EditTrainingComponent;
import com.lorberia.workout100days.screens.activity_edit_training.di.EditTrainingModule;
import com.lorberia.workout100days.screens.activity_feedback.di.FeedbackInjector;
import com.lorberia.workout100days.screens.activity_feedback.di.FeedbackModule;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.LastStepPreparingComponent;
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.LastStepPreparingModule;
import com.lorberia.workout100days.screens.activity_login.di.LoginActivityComponent;
import com.lorberia.workout100days.screens.activity_login.di.LoginModule;
import com.lorberia.workout100days.screens.activity_main.component.MainComponent;
import com.lorberia.workout100days.screens.activity_main.component.MainModule;
import com.lorberia.workout100days.screens.activity_rest.di.RestActivityInjector;
import com.lorberia.workout100days.screens.activity_rest.di.RestModule;
import com.lorberia.workout100days.screens.activity_splash.di.SplashActivityInjector;
import com.lorberia.workout100days.screens.activity_splash.di.SplashModule;

import java.util.Map;

import javax.inject.Provider;

import app.account.auth.ExportRepositoryFactory;
import app.account.auth.LoginWithAuthHeader;
import app.account.auth.NamedRecordFetcher;
import app.account.auth.PasswordRecovery;
import app.account.auth.RawResponseRepository;
import app.account.auth.RawResponseRepositoryFactory;
import app.account.auth.RecordFetcher;
import app.account.auth.RemoteService;
import app.account.auth.ResultRepositoryFactory;
import app.account.auth.SyncRepositoryFactory;
import app.account.auth.UpdateProfile;
import app.account.auth.WorkoutFetcher;
import app.account.register.RegisterUser;
import app.account.register.SignUpApi;
import app.account.register.SignUpUseCaseFactory;
import app.auth.token.AuthInterceptor;
import app.auth.token.AuthTokenFactory;
import app.auth.token.BasicAuthGenerator;
import app.auth.token.TokenFactory;
import app.auth.token.TokenSigner;
import app.data.dao.events.EventsDao;
import app.data.dao.events.EventsDaoImpl;
import app.data.dao.events.EventsDaoImpl_Factory;
import app.data.dao.result.ResultDao;
import app.data.dao.result.ResultDaoImpl;
import app.data.dao.result.ResultDaoImpl_Factory;
import app.data.dao.workout.WorkoutDao;
import app.data.dao.workout.WorkoutDaoImpl;
import app.data.dao.workout.WorkoutDaoImpl_Factory;
import app.data.repository.ActivityRepository;
import app.data.repository.DayProgressRepository;
import app.data.repository2.CountryWorkoutRepository;
import app.data.repository2.UserProfileRepositoryFactory;
import app.data.repository2.UserProfileRepositoryImpl;
import app.data.repository2.WorkoutDetailsQuery;
import app.data.repository2.WorkoutRepository;
import app.data.repository2.WorkoutRepositoryFactory;
import app.data.stats.DayCounter;
import app.data.stats.EventRecorderImpl;
import app.data.stats.EventsRepo_Factory;
import app.data.stats.SessionUpdater;
import app.data.stats.StatsRepo;
import app.data.stats.StatsRepo_Factory;
import app.db.DatabaseHelper;
import app.db.SqliteHelperFactory;
import app.db.WorkoutDatabase;
import app.db.dao.ItemDao;
import app.db.dao.ItemDaoFactory;
import app.db.dao.ItemDaoImpl;
import app.destination.EditTrainingViewModel;
import app.destination.MainViewModel;
import app.destination.PresenterFactory;
import app.di.ActivityRepositoryFactory;
import app.di.ApiModule;
import app.di.AppModule;
import app.di.ApplicationFactory;
import app.di.ChallengeApiFactory;
import app.di.ChallengeDaysUseCaseFactory;
import app.di.ChallengeProgressUseCaseFactory;
import app.di.CitiesForLanguageQueryFactory;
import app.di.ContextFactory;
import app.di.CountriesForLanguageQueryFactory;
import app.di.CountriesUseCaseFactory;
import app.di.CurrentLanguageUseCaseFactory;
import app.di.DataBindingsModule;
import app.di.DomainBindingsModule;
import app.di.LocationApiFactory;
import app.di.NetworkModule;
import app.di.OkHttpClientFactory;
import app.di.ProvideDayStoreFactory;
import app.di.ProvideDialogFactory;
import app.di.ProvideHttpCacheFactory;
import app.di.ProvideStoreFactory;
import app.di.ProviderBinderFactory;
import app.di.RemoteServiceFactory;
import app.di.RetrofitFactory;
import app.di.SettingsBindingsModule;
import app.di.SharedPreferencesFactory;
import app.di.TokenStoreFactory;
import app.di.UserApiFactory;
import app.di.UserInfoServiceFactory;
import app.di.UserProfileQueryFactory;
import app.di.WorkoutApiFactory;
import app.di.WorkoutBindingsModule;
import app.di.WorkoutDataSourceFactory;
import app.di.module.RepositoryModule;
import app.domain.query.ChallengeDaysQuery;
import app.domain.query.ChallengeDaysQueryFactory;
import app.domain.query.ChallengeDaysUseCase;
import app.domain.query.ChallengeProgressQueryFactory;
import app.domain.query.ChallengeProgressUseCase;
import app.domain.query.CitiesForLanguageQuery;
import app.domain.query.CitiesQueryFactory;
import app.domain.query.CityListRepository;
import app.domain.query.CitySearchRepository;
import app.domain.query.CountriesForLanguageQuery;
import app.domain.query.CountriesQueryFactory;
import app.domain.query.CountriesUseCase;
import app.domain.query.CountryListQueryFactory;
import app.domain.query.CurrentLanguageUseCase;
import app.domain.query.CurrentRunDateRepository;
import app.domain.query.CurrentRunQueryFactory;
import app.domain.query.RunListRepository;
import app.domain.query.UserListRepository;
import app.domain.query.UserProfileQuery;
import app.domain.query.UserProfileQueryImplFactory;
import app.domain.query.UserProfileRepository;
import app.error.ErrorHandler;
import app.error.ErrorHandlerFactory;
import app.error.NetworkErrorMapper;
import app.interactor.AuthModelFactory;
import app.interactor.AuthRepositoryImpl;
import app.interactor.PreferencesModelFactory;
import app.interactor.ProfileManager;
import app.interactor.RunModelFactory;
import app.interactor.SyncRepositoryImpl;
import app.interactor.UserInfoService;
import app.interactor.WorkoutApi;
import app.interactor.WorkoutDataSource;
import app.json.parsing.GsonJsonParser;
import app.json.parsing.GsonJsonParser_Factory;
import app.json.parsing.JsonParser;
import app.network.NetworkChecker;
import app.network.NetworkConnectivityChecker;
import app.network.StorageFactory;
import app.network.api.AuthApi;
import app.network.api.ChallengeApi;
import app.network.api.LocationApi;
import app.network.api.UserApi;
import app.prefs.AppPreferences;
import app.prefs.AppPreferences2;
import app.prefs.AuthTokenStore;
import app.prefs.SessionPrefsFactory;
import app.prefs.SettingsStore;
import app.prefs.SettingsStoreFactory;
import app.prefs.SettingsStoreImpl;
import app.prefs.ThemePrefsFactory;
import app.prefs.TokenStore;
import app.resources2.ResourceStringResolver;
import app.resources2.StringResolver;
import app.resources2.StringResolver_Factory;
import app.training.log.ActivityApi;
import app.training.log.ActivityDetailFactory;
import app.training.log.ActivityDetailFetcher;
import app.training.log.ActivityFactory;
import app.training.log.ActivityFetcher;
import app.training.log.ActivityListUseCaseFactory;
import app.training.log.ActivityMapperFactory;
import app.training.log.ActivityNameFetcher;
import app.training.log.ActivityRemover;
import app.training.log.ActivityStatusFactory;
import app.training.log.ActivityUseCaseFactory;
import app.training.log.CreateProgress;
import app.training.log.DaySaver;
import app.training.log.DeleteDay;
import app.training.log.FetchStartDate;
import app.training.log.ResetDay;
import app.training.log.SaveDay;
import app.training.log.UpdateProgress;
import app.viewmodel.ViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * The app graph, written in the form Dagger generates for AppComponent. App-scope bindings
 * (@Singleton in their modules) are wrapped in DoubleCheck, so each is built once; the
 * subcomponents (one *Impl class per screen, in this package) read the fields below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the application, the context, the shared preferences and the network-checker binding;
   * the builder refuses to build without it.
   */
  private final AppModule appModule;

  /**
   * Called from the Gson and logging-interceptor lambdas and handed to the JSON, cache, OkHttp and
   * Retrofit factories; the builder requires it too.
   */
  private final NetworkModule networkModule;

  /**
   * Turns the shared Retrofit into the four API services and the basic-auth generator into the
   * token signer.
   */
  private final ApiModule apiModule;

  /**
   * Its provide methods run inside the initialize2 lambdas and the view-model factory binding,
   * only when each of those DoubleCheck bindings is first resolved.
   */
  private final RepositoryModule repositoryModule;

  /**
   * Binds the auth-API and challenge-API operations built in initialize3 to the interfaces the
   * repositories take.
   */
  private final WorkoutBindingsModule workoutBindingsModule;

  /**
   * Binds each location, challenge or user query to its use-case type.
   */
  private final DomainBindingsModule domainBindingsModule;

  /**
   * Binds the user info service, auth repository, sync repository and activity repository to their
   * interfaces.
   */
  private final DataBindingsModule dataBindingsModule;

  /**
   * Binds the preference-backed auth token store as the TokenStore.
   */
  private final SettingsBindingsModule settingsBindingsModule;

  /**
   * Package-visible provider fields are the ones the screen graphs read; private ones are
   * intermediates used only while wiring this class.
   */
  Provider<Application> applicationProvider;

  Provider<Context> contextProvider;

  Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Nearly every private, unwrapped provider feeds exactly one DoubleCheck binding and is never
   * handed to a screen graph. The two view-model providers are the exception: they reach
   * ViewModelFactory through the map.
   */
  private Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  Provider<NetworkChecker> networkCheckerProvider;

  Provider<Gson> gsonProvider;

  private Provider<GsonJsonParser> gsonJsonParserProvider;

  Provider<JsonParser> jsonParserProvider;

  private Provider<AuthTokenStore> authTokenStoreProvider;

  Provider<TokenStore> tokenStoreProvider;

  private Provider<Cache> cacheProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  Provider<OkHttpClient> okHttpClientProvider;

  Provider<Retrofit> retrofitProvider;

  private Provider<BasicAuthGenerator> basicAuthGeneratorProvider;

  Provider<TokenSigner> tokenSignerProvider;

  Provider<AuthApi> authApiProvider;

  Provider<LocationApi> locationApiProvider;

  Provider<ChallengeApi> challengeApiProvider;

  Provider<UserApi> userApiProvider;

  private Provider<AppPreferences2> appPreferences2Provider;

  Provider<AppPreferences> appPreferencesProvider;

  private Provider<SettingsStoreImpl> settingsStoreImplProvider;

  Provider<SettingsStore> settingsStoreProvider;

  private Provider<WorkoutDatabase> workoutDatabaseProvider;

  Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<ItemDaoImpl> itemDaoImplProvider;

  Provider<ItemDao> itemDaoProvider;

  private Provider<WorkoutDaoImpl> workoutDaoImplProvider;

  Provider<WorkoutDao> workoutDaoProvider;

  private Provider<EventsDaoImpl> eventsDaoImplProvider;

  Provider<EventsDao> eventsDaoProvider;

  private Provider<ResultDaoImpl> resultDaoImplProvider;

  Provider<ResultDao> resultDaoProvider;

  private Provider<DayCounter> dayCounterProvider;

  Provider<StatsRepo> statsRepoProvider;

  private Provider<EventRecorderImpl> eventRecorderImplProvider;

  Provider<SessionUpdater> sessionUpdaterProvider;

  private Provider<ResourceStringResolver> resourceStringResolverProvider;

  Provider<StringResolver> stringResolverProvider;

  private Provider<NetworkErrorMapper> networkErrorMapperProvider;

  Provider<ErrorHandler> errorHandlerProvider;

  private Provider<CitySearchRepository> citySearchRepositoryProvider;

  Provider<CitiesForLanguageQuery> citiesForLanguageQueryProvider;

  private Provider<CityListRepository> cityListRepositoryProvider;

  Provider<CountriesForLanguageQuery> countriesForLanguageQueryProvider;

  private Provider<RunListRepository> runListRepositoryProvider;

  Provider<CountriesUseCase> countriesUseCaseProvider;

  private Provider<CurrentRunDateRepository> currentRunDateRepositoryProvider;

  Provider<CurrentLanguageUseCase> currentLanguageUseCaseProvider;

  private Provider<ChallengeDaysQuery> challengeDaysQueryProvider;

  Provider<ChallengeDaysUseCase> challengeDaysUseCaseProvider;

  private Provider<UserListRepository> userListRepositoryProvider;

  Provider<ChallengeProgressUseCase> challengeProgressUseCaseProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  Provider<UserProfileQuery> userProfileQueryProvider;

  private Provider<CountryWorkoutRepository> countryWorkoutRepositoryProvider;

  Provider<WorkoutRepository> workoutRepositoryProvider;

  private Provider<UserProfileRepositoryImpl> userProfileRepositoryImplProvider;

  Provider<WorkoutDetailsQuery> workoutDetailsQueryProvider;

  private Provider<RegisterUser> registerUserProvider;

  Provider<SignUpApi> signUpApiProvider;

  private Provider<LoginWithAuthHeader> loginWithAuthHeaderProvider;

  Provider<RecordFetcher> recordFetcherProvider;

  private Provider<DeleteDay> deleteDayProvider;

  Provider<ActivityApi> activityApiProvider;

  private Provider<UpdateProfile> updateProfileProvider;

  Provider<WorkoutFetcher> workoutFetcherProvider;

  private Provider<RawResponseRepository> rawResponseRepositoryProvider;

  Provider<RemoteService> remoteServiceProvider;

  private Provider<ResetDay> resetDayProvider;

  Provider<ActivityRemover> activityRemoverProvider;

  private Provider<CreateProgress> createProgressProvider;

  Provider<ActivityFetcher> activityFetcherProvider;

  private Provider<PasswordRecovery> passwordRecoveryProvider;

  Provider<NamedRecordFetcher> namedRecordFetcherProvider;

  private Provider<FetchStartDate> fetchStartDateProvider;

  Provider<ActivityNameFetcher> activityNameFetcherProvider;

  private Provider<UpdateProgress> updateProgressProvider;

  Provider<ActivityDetailFetcher> activityDetailFetcherProvider;

  private Provider<SaveDay> saveDayProvider;

  Provider<DaySaver> daySaverProvider;

  private Provider<ProfileManager> profileManagerProvider;

  Provider<UserInfoService> userInfoServiceProvider;

  private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

  Provider<WorkoutApi> workoutApiProvider;

  private Provider<SyncRepositoryImpl> syncRepositoryImplProvider;

  Provider<WorkoutDataSource> workoutDataSourceProvider;

  private Provider<DayProgressRepository> dayProgressRepositoryProvider;

  Provider<ActivityRepository> activityRepositoryProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<EditTrainingViewModel> editTrainingViewModelProvider;

  /**
   * Maps each ViewModel class to its provider; ViewModelFactory receives this map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryImplProvider;

  Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The three initialize calls must run in this order. initialize2 passes fields set by initialize
   * (context, Gson, shared preferences, API services) into factories, and initialize3 passes
   * fields from both. A factory keeps the provider value it gets at that moment, so a field still
   * null would be stored as null.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      ApiModule apiModuleParam, RepositoryModule repositoryModuleParam,
      WorkoutBindingsModule workoutBindingsModuleParam,
      DomainBindingsModule domainBindingsModuleParam, DataBindingsModule dataBindingsModuleParam,
      SettingsBindingsModule settingsBindingsModuleParam) {
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.apiModule = apiModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.workoutBindingsModule = workoutBindingsModuleParam;
    this.domainBindingsModule = domainBindingsModuleParam;
    this.dataBindingsModule = dataBindingsModuleParam;
    this.settingsBindingsModule = settingsBindingsModuleParam;
    initialize();
    initialize2();
    initialize3();
  }

  /**
   * The constructor is private, so Builder.build is the only way to create a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    // DoubleCheck asks its delegate at most once, on the first get, and returns that same instance
    // afterwards. Assigning these fields therefore builds nothing until something asks.
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModule));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModule, applicationProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule));
    // The connectivity checker reads the context; the next line binds it as the cached
    // NetworkChecker, which is what the screens and repositories receive.
    this.networkConnectivityCheckerProvider = StorageFactory.create(contextProvider);
    this.networkCheckerProvider = DoubleCheck.provider(ProviderBinderFactory.create(appModule, networkConnectivityCheckerProvider));
    // A lambda reads the module at call time, whereas a factory argument is fixed when it is
    // passed. A null from provideGson fails at that first get with a NullPointerException carrying
    // the message shown.
    this.gsonProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(networkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method"));
    this.gsonJsonParserProvider = GsonJsonParser_Factory.create(gsonProvider);
    // JSON parsing uses the same Gson instance that Retrofit and the database are given below.
    this.jsonParserProvider = DoubleCheck.provider(ProvideDialogFactory.create(networkModule, gsonJsonParserProvider));
    this.authTokenStoreProvider = SessionPrefsFactory.create(sharedPreferencesProvider);
    // The token store sits on the shared preferences. Both the auth interceptor and the basic-auth
    // generator take this one cached store.
    this.tokenStoreProvider = DoubleCheck.provider(TokenStoreFactory.create(settingsBindingsModule, authTokenStoreProvider));
    // The HTTP cache is built from the application provider, not from the context provider.
    this.cacheProvider = DoubleCheck.provider(ProvideHttpCacheFactory.create(networkModule, applicationProvider));
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(networkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method"));
    this.authInterceptorProvider = TokenFactory.create(tokenStoreProvider);
    // One OkHttpClient combines the cache, the logging interceptor and the auth interceptor. Every
    // API service below shares it through the single Retrofit built from it and Gson.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, cacheProvider, httpLoggingInterceptorProvider, authInterceptorProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, gsonProvider, okHttpClientProvider));
    this.basicAuthGeneratorProvider = AuthTokenFactory.create(tokenStoreProvider);
    // The token signer is cached once over a basic-auth generator that reads the token store.
    this.tokenSignerProvider = DoubleCheck.provider(ProvideStoreFactory.create(apiModule, basicAuthGeneratorProvider));
    // Four cached services, all created from the one Retrofit instance.
    this.authApiProvider = DoubleCheck.provider(ProvideDayStoreFactory.create(apiModule, retrofitProvider));
    this.locationApiProvider = DoubleCheck.provider(LocationApiFactory.create(apiModule, retrofitProvider));
    this.challengeApiProvider = DoubleCheck.provider(ChallengeApiFactory.create(apiModule, retrofitProvider));
    this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(apiModule, retrofitProvider));
  }

  private void initialize2() {
    this.appPreferences2Provider = ThemePrefsFactory.create(sharedPreferencesProvider);
    // The app preferences wrap AppPreferences2 over the same shared preferences the token store
    // uses. The settings store, stats repository, profile manager, article settings and both view
    // models read this one instance.
    this.appPreferencesProvider = DoubleCheck.provider(() -> repositoryModule.provideAppPreferences(appPreferences2Provider.get()));
    this.settingsStoreImplProvider = SettingsStoreFactory.create(appPreferencesProvider);
    this.settingsStoreProvider = DoubleCheck.provider(() -> repositoryModule.provideSettingsStore(settingsStoreImplProvider.get()));
    // The database is opened from the context with Gson and cached once as the DatabaseHelper.
    // That one helper is shared by all four DAOs and by the workout, sync and activity
    // repositories.
    this.workoutDatabaseProvider = SqliteHelperFactory.create(contextProvider, gsonProvider);
    this.databaseHelperProvider = DoubleCheck.provider(() -> repositoryModule.provideDatabaseHelper(workoutDatabaseProvider.get()));
    this.itemDaoImplProvider = ItemDaoFactory.create(databaseHelperProvider);
    // Each DAO implementation is built on the shared helper and cached once through
    // repositoryModule, so screens asking for the same DAO get one object.
    this.itemDaoProvider = DoubleCheck.provider(() -> repositoryModule.provideItemDao(itemDaoImplProvider.get()));
    this.workoutDaoImplProvider = WorkoutDaoImpl_Factory.create(databaseHelperProvider);
    this.workoutDaoProvider = DoubleCheck.provider(() -> repositoryModule.provideWorkoutDao(workoutDaoImplProvider.get()));
    this.eventsDaoImplProvider = EventsDaoImpl_Factory.create(databaseHelperProvider);
    this.eventsDaoProvider = DoubleCheck.provider(() -> repositoryModule.provideEventsDao(eventsDaoImplProvider.get()));
    this.resultDaoImplProvider = ResultDaoImpl_Factory.create(databaseHelperProvider);
    this.resultDaoProvider = DoubleCheck.provider(() -> repositoryModule.provideResultDao(resultDaoImplProvider.get()));
    this.dayCounterProvider = StatsRepo_Factory.create(appPreferencesProvider);
    // The stats repository is built on a day counter that reads the app preferences, not the
    // database.
    this.statsRepoProvider = DoubleCheck.provider(() -> repositoryModule.provideStatsRepo(dayCounterProvider.get()));
    this.eventRecorderImplProvider = EventsRepo_Factory.create(eventsDaoProvider);
    // The session updater records events through the events DAO. Screens receive it in their
    // event-helper or router field.
    this.sessionUpdaterProvider = DoubleCheck.provider(() -> repositoryModule.provideSessionUpdater(eventRecorderImplProvider.get()));
    this.resourceStringResolverProvider = StringResolver_Factory.create(contextProvider);
    this.stringResolverProvider = DoubleCheck.provider(() -> repositoryModule.provideStringResolver(resourceStringResolverProvider.get()));
    // The error handler combines resource strings with the JSON parser into one instance. Every
    // remote query and operation below takes it together with its API service.
    this.networkErrorMapperProvider = ErrorHandlerFactory.create(stringResolverProvider, jsonParserProvider);
    this.errorHandlerProvider = DoubleCheck.provider(() -> repositoryModule.provideErrorHandler(networkErrorMapperProvider.get()));
    // Each domain query pairs one API service with the error handler and is cached through
    // domainBindingsModule. The location API feeds the city and country queries, the challenge API
    // the run, day and progress queries, and the user API the profile query.
    this.citySearchRepositoryProvider = CountriesQueryFactory.create(locationApiProvider, errorHandlerProvider);
    this.citiesForLanguageQueryProvider = DoubleCheck.provider(CitiesForLanguageQueryFactory.create(domainBindingsModule, citySearchRepositoryProvider));
    this.cityListRepositoryProvider = CitiesQueryFactory.create(locationApiProvider, errorHandlerProvider);
    this.countriesForLanguageQueryProvider = DoubleCheck.provider(CountriesForLanguageQueryFactory.create(domainBindingsModule, cityListRepositoryProvider));
    this.runListRepositoryProvider = CountryListQueryFactory.create(locationApiProvider, errorHandlerProvider);
    this.countriesUseCaseProvider = DoubleCheck.provider(CountriesUseCaseFactory.create(domainBindingsModule, runListRepositoryProvider));
    this.currentRunDateRepositoryProvider = CurrentRunQueryFactory.create(challengeApiProvider, errorHandlerProvider);
    this.currentLanguageUseCaseProvider = DoubleCheck.provider(CurrentLanguageUseCaseFactory.create(domainBindingsModule, currentRunDateRepositoryProvider));
    this.challengeDaysQueryProvider = ChallengeDaysQueryFactory.create(challengeApiProvider, errorHandlerProvider);
    this.challengeDaysUseCaseProvider = DoubleCheck.provider(ChallengeDaysUseCaseFactory.create(domainBindingsModule, challengeDaysQueryProvider));
    this.userListRepositoryProvider = ChallengeProgressQueryFactory.create(challengeApiProvider, errorHandlerProvider);
    this.challengeProgressUseCaseProvider = DoubleCheck.provider(ChallengeProgressUseCaseFactory.create(domainBindingsModule, userListRepositoryProvider));
    this.userProfileRepositoryProvider = UserProfileQueryImplFactory.create(userApiProvider, errorHandlerProvider);
    this.userProfileQueryProvider = DoubleCheck.provider(UserProfileQueryFactory.create(domainBindingsModule, userProfileRepositoryProvider));
    // The first binding to mix local and remote sources: context and database helper together with
    // the three location-backed queries.
    this.countryWorkoutRepositoryProvider = WorkoutRepositoryFactory.create(contextProvider, databaseHelperProvider, countriesUseCaseProvider, countriesForLanguageQueryProvider, citiesForLanguageQueryProvider);
    this.workoutRepositoryProvider = DoubleCheck.provider(() -> repositoryModule.provideWorkoutRepository(countryWorkoutRepositoryProvider.get()));
    this.userProfileRepositoryImplProvider = UserProfileRepositoryFactory.create(userProfileQueryProvider);
    // Workout details come from the cached user profile query through an intermediate repository.
    this.workoutDetailsQueryProvider = DoubleCheck.provider(() -> repositoryModule.provideWorkoutDetailsQuery(userProfileRepositoryImplProvider.get()));
  }

  private void initialize3() {
    // Each operation on the auth endpoints takes authApi and the error handler and is bound once
    // through workoutBindingsModule.
    this.registerUserProvider = SignUpUseCaseFactory.create(authApiProvider, errorHandlerProvider);
    this.signUpApiProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindSignUpApi(registerUserProvider.get()));
    this.loginWithAuthHeaderProvider = ResultRepositoryFactory.create(authApiProvider, errorHandlerProvider);
    this.recordFetcherProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindRecordFetcher(loginWithAuthHeaderProvider.get()));
    // Operations on the challenge API follow the same shape: challengeApi plus the error handler,
    // then one cached binding.
    this.deleteDayProvider = ActivityUseCaseFactory.create(challengeApiProvider, errorHandlerProvider);
    this.activityApiProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindActivityApi(deleteDayProvider.get()));
    this.updateProfileProvider = SyncRepositoryFactory.create(authApiProvider, errorHandlerProvider);
    this.workoutFetcherProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindWorkoutFetcher(updateProfileProvider.get()));
    this.rawResponseRepositoryProvider = RawResponseRepositoryFactory.create(authApiProvider, errorHandlerProvider);
    // Unlike its neighbours, the remote service is bound through a module factory rather than a
    // lambda; the caching is the same.
    this.remoteServiceProvider = DoubleCheck.provider(RemoteServiceFactory.create(workoutBindingsModule, rawResponseRepositoryProvider));
    this.resetDayProvider = ActivityListUseCaseFactory.create(challengeApiProvider, errorHandlerProvider);
    this.activityRemoverProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindActivityRemover(resetDayProvider.get()));
    this.createProgressProvider = ActivityFactory.create(challengeApiProvider, errorHandlerProvider);
    this.activityFetcherProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindActivityFetcher(createProgressProvider.get()));
    this.passwordRecoveryProvider = ExportRepositoryFactory.create(authApiProvider, errorHandlerProvider);
    this.namedRecordFetcherProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindNamedRecordFetcher(passwordRecoveryProvider.get()));
    this.fetchStartDateProvider = ActivityStatusFactory.create(challengeApiProvider, errorHandlerProvider);
    this.activityNameFetcherProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindActivityNameFetcher(fetchStartDateProvider.get()));
    this.updateProgressProvider = ActivityDetailFactory.create(challengeApiProvider, errorHandlerProvider);
    this.activityDetailFetcherProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindActivityDetailFetcher(updateProgressProvider.get()));
    this.saveDayProvider = ActivityMapperFactory.create(challengeApiProvider, errorHandlerProvider);
    this.daySaverProvider = DoubleCheck.provider(() -> workoutBindingsModule.bindDaySaver(saveDayProvider.get()));
    // The profile manager combines the app preferences, the token store and the workout
    // repository. Cached as the user info service, it is read by the auth repository, the main
    // view model and the change-parameters repository.
    this.profileManagerProvider = PreferencesModelFactory.create(appPreferencesProvider, tokenStoreProvider, workoutRepositoryProvider);
    this.userInfoServiceProvider = DoubleCheck.provider(UserInfoServiceFactory.create(dataBindingsModule, profileManagerProvider));
    // The auth repository gathers the signer, the token store, the user info service and the five
    // auth-API bindings above, so those must be assigned before this line.
    this.authRepositoryImplProvider = AuthModelFactory.create(tokenSignerProvider, tokenStoreProvider, userInfoServiceProvider, recordFetcherProvider, signUpApiProvider, workoutFetcherProvider, remoteServiceProvider, namedRecordFetcherProvider);
    this.workoutApiProvider = DoubleCheck.provider(WorkoutApiFactory.create(dataBindingsModule, authRepositoryImplProvider));
    // The sync repository is built from the database helper, three challenge use cases and six
    // challenge-API bindings, then cached as the WorkoutDataSource.
    this.syncRepositoryImplProvider = RunModelFactory.create(databaseHelperProvider, currentLanguageUseCaseProvider, challengeDaysUseCaseProvider, challengeProgressUseCaseProvider, activityNameFetcherProvider, daySaverProvider, activityRemoverProvider, activityDetailFetcherProvider, activityFetcherProvider, activityApiProvider);
    this.workoutDataSourceProvider = DoubleCheck.provider(WorkoutDataSourceFactory.create(dataBindingsModule, syncRepositoryImplProvider));
    // Fully qualified because app.di also has an ActivityRepositoryFactory, the imported one used
    // on the next line to bind the result. The repository layers stats, the data source, the
    // database and the network check.
    this.dayProgressRepositoryProvider = app.data.repository.ActivityRepositoryFactory.create(statsRepoProvider, workoutDataSourceProvider, databaseHelperProvider, networkCheckerProvider);
    this.activityRepositoryProvider = DoubleCheck.provider(ActivityRepositoryFactory.create(dataBindingsModule, dayProgressRepositoryProvider));
    // Qualified for the same reason: the simple name ViewModelFactory refers to the imported
    // app.viewmodel class built below.
    this.mainViewModelProvider = app.destination.ViewModelFactory.create(itemDaoProvider, statsRepoProvider, userInfoServiceProvider, appPreferencesProvider, activityRepositoryProvider, workoutRepositoryProvider, networkCheckerProvider);
    this.editTrainingViewModelProvider = PresenterFactory.create(itemDaoProvider, workoutDaoProvider, appPreferencesProvider);
    // Two entries, hence builder(2). The raw Provider casts let the typed providers sit in a map
    // of Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(EditTrainingViewModel.class, (Provider) editTrainingViewModelProvider)
        .build();
    // A single factory over that map, which repositoryModule then exposes as the
    // ViewModelProvider.Factory every screen receives.
    this.viewModelFactoryImplProvider = DoubleCheck.provider(() -> new ViewModelFactory(mapOfClassOfAndProviderOfViewModelProvider.get()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> repositoryModule.provideViewModelFactory(viewModelFactoryImplProvider.get()));
  }

  @Override
  public SplashActivityInjector createSplashComponent(SplashModule module) {
    // Each create method returns a new screen graph bound to this component, and a null module is
    // refused at once with a NullPointerException. Every graph reuses this component's cached
    // objects.
    return new SplashActivityInjectorImpl(this, Preconditions.checkNotNull(module));
  }

  @Override
  public LoginActivityComponent createLoginComponent(LoginModule workoutModule) {
    return new LoginActivityComponentImpl(this, Preconditions.checkNotNull(workoutModule));
  }

  @Override
  public FeedbackInjector createFeedbackComponent(FeedbackModule feedbackModule) {
    return new FeedbackInjectorImpl(this, Preconditions.checkNotNull(feedbackModule));
  }

  @Override
  public RestActivityInjector createRestComponent(RestModule restModule) {
    return new RestActivityInjectorImpl(this, Preconditions.checkNotNull(restModule));
  }

  @Override
  public MainComponent createMainComponent(MainModule todayWorkoutModule) {
    return new MainComponentImpl(this, Preconditions.checkNotNull(todayWorkoutModule));
  }

  @Override
  public ArticleComponent createArticleComponent(ArticleModule articleModule) {
    return new ArticleComponentImpl(this, Preconditions.checkNotNull(articleModule));
  }

  @Override
  public EditTrainingComponent createEditTrainingComponent(EditTrainingModule editTrainingModule) {
    return new EditTrainingComponentImpl(this, Preconditions.checkNotNull(editTrainingModule));
  }

  @Override
  public LastStepPreparingComponent createLastStepPreparingComponent(
      LastStepPreparingModule lastStepPreparingModule) {
    return new LastStepPreparingComponentImpl(this, Preconditions.checkNotNull(lastStepPreparingModule));
  }

  /**
   * Collects the modules; only appModule and networkModule have to be given.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private RepositoryModule repositoryModule;

    private WorkoutBindingsModule workoutBindingsModule;

    private DomainBindingsModule domainBindingsModule;

    private DataBindingsModule dataBindingsModule;

    private SettingsBindingsModule settingsBindingsModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is refused here, at the setter, rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder workoutBindingsModule(WorkoutBindingsModule workoutBindingsModule) {
      this.workoutBindingsModule = Preconditions.checkNotNull(workoutBindingsModule);
      return this;
    }

    public Builder domainBindingsModule(DomainBindingsModule domainBindingsModule) {
      this.domainBindingsModule = Preconditions.checkNotNull(domainBindingsModule);
      return this;
    }

    public Builder dataBindingsModule(DataBindingsModule dataBindingsModule) {
      this.dataBindingsModule = Preconditions.checkNotNull(dataBindingsModule);
      return this;
    }

    public Builder settingsBindingsModule(SettingsBindingsModule settingsBindingsModule) {
      this.settingsBindingsModule = Preconditions.checkNotNull(settingsBindingsModule);
      return this;
    }

    public AppComponent build() {
      // build throws IllegalStateException when either required module was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Modules left unset are created with their no-argument constructors, so callers may leave
      // them out.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (workoutBindingsModule == null) {
        this.workoutBindingsModule = new WorkoutBindingsModule();
      }
      if (domainBindingsModule == null) {
        this.domainBindingsModule = new DomainBindingsModule();
      }
      if (dataBindingsModule == null) {
        this.dataBindingsModule = new DataBindingsModule();
      }
      if (settingsBindingsModule == null) {
        this.settingsBindingsModule = new SettingsBindingsModule();
      }
      return new DaggerAppComponent(appModule, networkModule, apiModule, repositoryModule,
          workoutBindingsModule, domainBindingsModule, dataBindingsModule, settingsBindingsModule);
    }
  }
}
