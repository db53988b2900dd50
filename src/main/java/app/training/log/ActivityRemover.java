package app.training.log;

import f.c.n;

public interface ActivityRemover {

    /**
     * Takes an int id; the result is typed Void, so nothing comes back.
     */
    n<Void> remove(int id);
}
