package app.training.log;

import app.progress.model.Progress;
import app.progress.remote.ProgressSyncDTO;

import f.c.n;

public interface ActivityDetailFetcher {

    /**
     * Same signature as ActivityFetcher.fetchActivity, but kept as a separate type.
     */
    n<ProgressSyncDTO> fetchDetail(Progress progress);
}
