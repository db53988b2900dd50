/*
 * Lets only the fragment CREATE and CREATE_VIEW lifecycle events through, as the filter on the
 * presenter's lifecycle stream.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2

import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.functions.Predicate

object CreateEventPredicate : Predicate<FragmentEvent> {
    override fun test(value: FragmentEvent): Boolean {
        return value == FragmentEvent.CREATE || value == FragmentEvent.CREATE_VIEW
    }
}
