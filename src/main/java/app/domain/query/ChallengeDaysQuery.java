/*
 * Fetches the challenge day list from ChallengeApi as a Single. The ErrorHandler is passed only to
 * the NetworkRequestHandler base-class constructor and is not used directly here.
 */
package app.domain.query;

import app.error.ErrorHandler;
import app.network.api.ChallengeApi;
import app.network.errors.NetworkRequestHandler;
import app.progress.remote.DaysListItemDTO;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class ChallengeDaysQuery extends NetworkRequestHandler<List<? extends DaysListItemDTO>> implements ChallengeDaysUseCase {
    private final ChallengeApi api;

    @Inject
    public ChallengeDaysQuery(ChallengeApi api, ErrorHandler error) {
        super(error);
        this.api = api;
    }

    @Override
    public Single<List<DaysListItemDTO>> run() {
        // The API's Single is returned unchanged: no mapping, retry or error handling is added at
        // this layer.
        return api.getDays();
    }
}
