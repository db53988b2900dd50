/*
 * Builds SyncRepositoryImpl instances for Dagger from ten providers: a DatabaseHelper, three
 * use-case queries, and six activity components that fetch, save and remove data. The constructor
 * and the static create method only store the providers. Every get() call resolves all ten
 * providers once each, in declaration order, and passes the results by position to the
 * SyncRepositoryImpl constructor. The factory keeps no other state, so repeated calls are
 * independent and each one yields a new repository.
 */
package app.interactor;

import app.db.DatabaseHelper;
import app.domain.query.ChallengeDaysUseCase;
import app.domain.query.ChallengeProgressUseCase;
import app.domain.query.CurrentLanguageUseCase;
import app.training.log.ActivityApi;
import app.training.log.ActivityDetailFetcher;
import app.training.log.ActivityFetcher;
import app.training.log.ActivityNameFetcher;
import app.training.log.ActivityRemover;
import app.training.log.DaySaver;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * See {@link SyncRepositoryImpl}.
 */
public final class RunModelFactory implements Factory<SyncRepositoryImpl> {
    /**
     * Fields, constructor parameters and the arguments in get() all follow the same order. If a
     * parameter is added or moved in SyncRepositoryImpl, all three lists here must change
     * together.
     */
    private final Provider<DatabaseHelper> databaseProvider;

    private final Provider<CurrentLanguageUseCase> currentRunQueryProvider;

    private final Provider<ChallengeDaysUseCase> daysListQueryProvider;

    private final Provider<ChallengeProgressUseCase> progressListQueryProvider;

    private final Provider<ActivityNameFetcher> setStartDateCommandProvider;

    private final Provider<DaySaver> uploadDayCommandProvider;

    private final Provider<ActivityRemover> deleteDayCommandProvider;

    private final Provider<ActivityDetailFetcher> uploadProgressCommandProvider;

    private final Provider<ActivityFetcher> modifyProgressCommandProvider;

    private final Provider<ActivityApi> deleteProgressCommandProvider;

    public RunModelFactory(Provider<DatabaseHelper> databaseProvider,
                           Provider<CurrentLanguageUseCase> currentRunQueryProvider,
                           Provider<ChallengeDaysUseCase> daysListQueryProvider,
                           Provider<ChallengeProgressUseCase> progressListQueryProvider,
                           Provider<ActivityNameFetcher> setStartDateCommandProvider,
                           Provider<DaySaver> uploadDayCommandProvider,
                           Provider<ActivityRemover> deleteDayCommandProvider,
                           Provider<ActivityDetailFetcher> uploadProgressCommandProvider,
                           Provider<ActivityFetcher> modifyProgressCommandProvider,
                           Provider<ActivityApi> deleteProgressCommandProvider) {

        // No provider is called during construction, so no database helper or fetcher is created
        // until get() runs.
        this.databaseProvider = databaseProvider;
        this.currentRunQueryProvider = currentRunQueryProvider;
        this.daysListQueryProvider = daysListQueryProvider;
        this.progressListQueryProvider = progressListQueryProvider;
        this.setStartDateCommandProvider = setStartDateCommandProvider;
        this.uploadDayCommandProvider = uploadDayCommandProvider;
        this.deleteDayCommandProvider = deleteDayCommandProvider;
        this.uploadProgressCommandProvider = uploadProgressCommandProvider;
        this.modifyProgressCommandProvider = modifyProgressCommandProvider;
        this.deleteProgressCommandProvider = deleteProgressCommandProvider;
    }

    /**
     * A static counterpart of the constructor that takes the same ten parameters in the same
     * order.
     */
    public static RunModelFactory create(Provider<DatabaseHelper> databaseProvider,
                                         Provider<CurrentLanguageUseCase> currentRunQueryProvider,
                                         Provider<ChallengeDaysUseCase> daysListQueryProvider,
                                         Provider<ChallengeProgressUseCase> progressListQueryProvider,
                                         Provider<ActivityNameFetcher> setStartDateCommandProvider,
                                         Provider<DaySaver> uploadDayCommandProvider,
                                         Provider<ActivityRemover> deleteDayCommandProvider,
                                         Provider<ActivityDetailFetcher> uploadProgressCommandProvider,
                                         Provider<ActivityFetcher> modifyProgressCommandProvider,
                                         Provider<ActivityApi> deleteProgressCommandProvider) {

        return new RunModelFactory(databaseProvider, currentRunQueryProvider, daysListQueryProvider,
                progressListQueryProvider, setStartDateCommandProvider, uploadDayCommandProvider,
                deleteDayCommandProvider, uploadProgressCommandProvider, modifyProgressCommandProvider,
                deleteProgressCommandProvider);
    }

    @Override
    public SyncRepositoryImpl get() {
        // Ten provider.get() calls run left to right before the repository constructor is entered,
        // and if any one of them throws, nothing is constructed. Whether the repository receives
        // shared or newly created dependencies is decided by each provider's binding, not by this
        // method.
        return new SyncRepositoryImpl(databaseProvider.get(), currentRunQueryProvider.get(),
                daysListQueryProvider.get(), progressListQueryProvider.get(), setStartDateCommandProvider.get(),
                uploadDayCommandProvider.get(), deleteDayCommandProvider.get(), uploadProgressCommandProvider.get(),
                modifyProgressCommandProvider.get(), deleteProgressCommandProvider.get());
    }
}
