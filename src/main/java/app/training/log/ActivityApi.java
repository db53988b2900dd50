package app.training.log;

import f.c.n;

public interface ActivityApi {
    /**
     * The result type is Void, so callers get no payload back from a delete.
     */
    n<Void> deleteActivity(int progressId);
}
