/*
 * Holds one process-wide PublishSubject of Booleans; subscribers get only values emitted after
 * they subscribe.
 */
package app.network

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object ConnectivityState {

    val stateSubject: Subject<Boolean> = PublishSubject.create<Boolean>()
}
