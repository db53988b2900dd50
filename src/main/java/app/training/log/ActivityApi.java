/*
 * Declares one call taking an int progress id. Its Observable<Void> can only complete or fail,
 * since RxJava 2 rejects null items.
 */
package app.training.log;

import io.reactivex.Observable;

public interface ActivityApi {
    Observable<Void> deleteActivity(int progressId);
}
