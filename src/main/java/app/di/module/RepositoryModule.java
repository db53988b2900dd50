/*
 * A Dagger module of interface bindings. Each @Provides method takes an implementation that Dagger
 * must itself know how to build, and returns it as the interface type that other classes inject.
 * @Singleton scopes the interface binding, so every request for StatsRepo in the component gets
 * one DayCounter. A request for the implementation type itself follows that class's own scoping
 * instead.
 */
package app.di.module;

import javax.inject.Singleton;

import androidx.lifecycle.ViewModelProvider;
import app.data.dao.events.EventsDao;
import app.data.dao.events.EventsDaoImpl;
import app.data.dao.result.ResultDao;
import app.data.dao.result.ResultDaoImpl;
import app.data.dao.workout.WorkoutDao;
import app.data.dao.workout.WorkoutDaoImpl;
import app.data.repository2.CountryWorkoutRepository;
import app.data.repository2.UserProfileRepositoryImpl;
import app.data.repository2.WorkoutDetailsQuery;
import app.data.repository2.WorkoutRepository;
import app.data.stats.DayCounter;
import app.data.stats.EventRecorderImpl;
import app.data.stats.SessionUpdater;
import app.data.stats.StatsRepo;
import app.db.DatabaseHelper;
import app.db.WorkoutDatabase;
import app.db.dao.ItemDao;
import app.db.dao.ItemDaoImpl;
import app.error.ErrorHandler;
import app.error.NetworkErrorMapper;
import app.prefs.AppPreferences;
import app.prefs.AppPreferences2;
import app.prefs.SettingsStore;
import app.prefs.SettingsStoreImpl;
import app.resources2.ResourceStringResolver;
import app.resources2.StringResolver;
import app.viewmodel.ViewModelFactory;
import dagger.Module;
import dagger.Provides;

/**
 * Exposes the storage, preference and repository implementations under the interfaces the rest of
 * the app asks for. Each method returns its argument, so the interface and the implementation are
 * one object.
 */
@Module
public final class RepositoryModule {

    /**
     * AppPreferences is answered by AppPreferences2, and SettingsStore, below, by
     * SettingsStoreImpl.
     */
    @Provides
    @Singleton
    public AppPreferences provideAppPreferences(AppPreferences2 preferences) {
        return preferences;
    }

    @Provides
    @Singleton
    public SettingsStore provideSettingsStore(SettingsStoreImpl store) {
        return store;
    }

    /**
     * Code asking for DatabaseHelper receives the WorkoutDatabase object.
     */
    @Provides
    @Singleton
    public DatabaseHelper provideDatabaseHelper(WorkoutDatabase database) {
        return database;
    }

    @Provides
    @Singleton
    public ItemDao provideItemDao(ItemDaoImpl dao) {
        return dao;
    }

    @Provides
    @Singleton
    public WorkoutDao provideWorkoutDao(WorkoutDaoImpl dao) {
        return dao;
    }

    @Provides
    @Singleton
    public EventsDao provideEventsDao(EventsDaoImpl dao) {
        return dao;
    }

    @Provides
    @Singleton
    public ResultDao provideResultDao(ResultDaoImpl dao) {
        return dao;
    }

    /**
     * StatsRepo and SessionUpdater, below, are served by DayCounter and EventRecorderImpl.
     */
    @Provides
    @Singleton
    public StatsRepo provideStatsRepo(DayCounter counter) {
        return counter;
    }

    @Provides
    @Singleton
    public SessionUpdater provideSessionUpdater(EventRecorderImpl recorder) {
        return recorder;
    }

    @Provides
    @Singleton
    public StringResolver provideStringResolver(ResourceStringResolver resolver) {
        return resolver;
    }

    @Provides
    @Singleton
    public ErrorHandler provideErrorHandler(NetworkErrorMapper mapper) {
        return mapper;
    }

    /**
     * Two repository interfaces are bound to differently named implementations: WorkoutRepository
     * to CountryWorkoutRepository, and WorkoutDetailsQuery to UserProfileRepositoryImpl.
     */
    @Provides
    @Singleton
    public WorkoutRepository provideWorkoutRepository(CountryWorkoutRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public WorkoutDetailsQuery provideWorkoutDetailsQuery(UserProfileRepositoryImpl repository) {
        return repository;
    }

    /**
     * Android's ViewModelProvider.Factory is bound to the app's ViewModelFactory, so classes that
     * inject the framework factory type get this one instance.
     */
    @Provides
    @Singleton
    public ViewModelProvider.Factory provideViewModelFactory(ViewModelFactory factory) {
        return factory;
    }
}
