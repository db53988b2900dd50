/*
 * Matches only the fragment DESTROY event, which the presenter uses to end its lifecycle
 * subscription.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2

import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.functions.Predicate

object DestroyEventPredicate : Predicate<FragmentEvent> {
    override fun test(value: FragmentEvent): Boolean {
        return value == FragmentEvent.DESTROY
    }
}
