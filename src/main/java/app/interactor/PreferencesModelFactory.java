/*
 * Builds ProfileManager instances for Dagger. It stores three providers for app preferences, the
 * token store and the workout repository, and resolves all three each time get() is called. The
 * results are passed by position to a new ProfileManager.
 */
package app.interactor;

import app.data.repository2.WorkoutRepository;
import app.prefs.AppPreferences;
import app.prefs.TokenStore;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ProfileManager
 */
public final class PreferencesModelFactory implements Factory<ProfileManager> {
    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<TokenStore> authProvider;

    private final Provider<WorkoutRepository> countriesRepositoryProvider;

    public PreferencesModelFactory(Provider<AppPreferences> preferencesProvider,
                                   Provider<TokenStore> authProvider,
                                   Provider<WorkoutRepository> countriesRepositoryProvider) {

        this.preferencesProvider = preferencesProvider;
        this.authProvider = authProvider;
        this.countriesRepositoryProvider = countriesRepositoryProvider;
    }

    public static PreferencesModelFactory create(Provider<AppPreferences> preferencesProvider,
                                                 Provider<TokenStore> authProvider,
                                                 Provider<WorkoutRepository> countriesRepositoryProvider) {

        return new PreferencesModelFactory(preferencesProvider, authProvider, countriesRepositoryProvider);
    }

    @Override
    public ProfileManager get() {
        // The arguments are evaluated left to right, so preferences come first, then the token
        // store, then the repository. Each call creates a fresh ProfileManager, even if the
        // providers return shared instances.
        return new ProfileManager(preferencesProvider.get(), authProvider.get(), countriesRepositoryProvider.get());
    }
}
