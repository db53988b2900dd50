/*
 * Declares removal by int id. The Observable<Void> result can only complete or fail under RxJava
 * 2.
 */
package app.training.log;

import io.reactivex.Observable;

public interface ActivityRemover {

    Observable<Void> remove(int id);
}
