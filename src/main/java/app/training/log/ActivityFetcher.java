package app.training.log;

import app.progress.model.Progress;
import app.progress.remote.ProgressSyncDTO;

import f.c.n;

public interface ActivityFetcher {

    /**
     * Takes the whole Progress, not an id, and yields a ProgressSyncDTO for it.
     */
    n<ProgressSyncDTO> fetchActivity(Progress progress);
}
