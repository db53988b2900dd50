package com.lorberia.workout100days.screens.activity_login.presenter2

import d.l.a.d.b_2
import io.reactivex.functions.Predicate

/**
 * Lets through only the CREATE and CREATE_VIEW lifecycle events.
 */
object CreateEventPredicate : Predicate<b_2> {
    override fun test(value: b_2): Boolean {
        return value == b_2.CREATE || value == b_2.CREATE_VIEW
    }
}
