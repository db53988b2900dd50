/*
 * Contract for streaming lists of progress entries through an Observable.
 */
package app.domain.query;

import app.progress.remote.ProgressSyncDTO;

import io.reactivex.Observable;

import java.util.List;

public interface ChallengeProgressUseCase {
    Observable<List<ProgressSyncDTO>> run();
}
