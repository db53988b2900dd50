package app.training.log;

import f.c.n;

public interface ActivityNameFetcher {

    /**
     * The key here is a String workoutId, unlike the int ids used elsewhere.
     */
    n<String> fetchName(String workoutId);
}
