package com.lorberia.workout100days.screens.activity_login.presenter2

import d.l.a.d.b_2
import io.reactivex.functions.Predicate

/**
 * Used with takeUntil. DESTROY ends the lifecycle subscription.
 */
object DestroyEventPredicate : Predicate<b_2> {
    override fun test(value: b_2): Boolean {
        return value == b_2.DESTROY
    }
}
