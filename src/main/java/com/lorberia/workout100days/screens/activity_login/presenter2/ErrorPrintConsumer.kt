/*
 * Rx error handler that prints the stack trace of each throwable it receives.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2

import io.reactivex.functions.Consumer

object ErrorPrintConsumer : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        value.printStackTrace()
    }
}
