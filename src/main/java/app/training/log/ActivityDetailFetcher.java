/*
 * Declares one lookup that turns a Progress into an Observable emitting a ProgressSyncDTO.
 */
package app.training.log;

import app.progress.model.Progress;
import app.progress.remote.ProgressSyncDTO;

import io.reactivex.Observable;

public interface ActivityDetailFetcher {

    Observable<ProgressSyncDTO> fetchDetail(Progress progress);
}
