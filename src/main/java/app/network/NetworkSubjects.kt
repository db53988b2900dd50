/*
 * Holds three process-wide PublishSubjects, two of Booleans and one of Ints; each delivers only
 * values emitted after a subscriber joins.
 */
package app.network

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object NetworkSubjects {

    val stateSubject: Subject<Boolean> = PublishSubject.create<Boolean>()
    val flagSubject: Subject<Boolean> = PublishSubject.create<Boolean>()
    val countSubject: Subject<Int> = PublishSubject.create<Int>()
}
