/*
 * Contract for fetching the challenge day list as a Single.
 */
package app.domain.query;

import app.progress.remote.DaysListItemDTO;

import io.reactivex.Single;

import java.util.List;

public interface ChallengeDaysUseCase {
    Single<List<DaysListItemDTO>> run();
}
