/*
 * Declares one call mapping a Progress to an Observable that emits a ProgressSyncDTO.
 */
package app.training.log;

import app.progress.model.Progress;
import app.progress.remote.ProgressSyncDTO;

import io.reactivex.Observable;

public interface ActivityFetcher {

    Observable<ProgressSyncDTO> fetchActivity(Progress progress);
}
