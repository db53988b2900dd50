/*
 * Binds seven domain query and use-case interfaces to the repository or query objects that back
 * them. Each method returns the object it is given, typed as the interface, so no new instance is
 * made. The argument's class must be assignable to the return type. The factories in this package
 * call these methods and reject a null result.
 */
package app.di;

import javax.inject.Singleton;

import app.domain.query.ChallengeDaysQuery;
import app.domain.query.ChallengeDaysUseCase;
import app.domain.query.ChallengeProgressUseCase;
import app.domain.query.CitiesForLanguageQuery;
import app.domain.query.CitySearchRepository;
import app.domain.query.CityListRepository;
import app.domain.query.CountriesForLanguageQuery;
import app.domain.query.CountriesUseCase;
import app.domain.query.CurrentLanguageUseCase;
import app.domain.query.CurrentRunDateRepository;
import app.domain.query.RunListRepository;
import app.domain.query.UserListRepository;
import app.domain.query.UserProfileQuery;
import app.domain.query.UserProfileRepository;

public final class DomainBindingsModule {
    @Singleton
    public final CitiesForLanguageQuery bindCitiesForLanguageQuery(CitySearchRepository repository) {
        return repository;
    }

    @Singleton
    public final CountriesForLanguageQuery bindCountriesForLanguageQuery(CityListRepository repository) {
        return repository;
    }

    @Singleton
    public final CountriesUseCase bindCountriesUseCase(RunListRepository repository) {
        return repository;
    }

    @Singleton
    public final CurrentLanguageUseCase bindCurrentLanguageUseCase(CurrentRunDateRepository repository) {
        return repository;
    }

    /**
     * Here one query interface backs a use-case interface, so ChallengeDaysQuery must be a subtype
     * of ChallengeDaysUseCase for this to compile.
     */
    @Singleton
    public final ChallengeDaysUseCase bindChallengeDaysUseCase(ChallengeDaysQuery repository) {
        return repository;
    }

    @Singleton
    public final ChallengeProgressUseCase bindChallengeProgressUseCase(UserListRepository repository) {
        return repository;
    }

    @Singleton
    public final UserProfileQuery bindUserProfileQuery(UserProfileRepository repository) {
        return repository;
    }
}
