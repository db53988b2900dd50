/*
 * Stand-in for com.ncapdevi.fragnav.FragNavTransactionOptions of the FragNav library, which Maven
 * Central does not serve; written from this app's calls (app/navigation/TabNavigator.kt).
 */
package com.ncapdevi.fragnav

/**
 * Options of one tab switch; allowStateLoss commits even after the state was saved.
 */
class FragNavTransactionOptions private constructor(builder: Builder) {

    val allowStateLoss: Boolean = builder.allowStateLoss

    /**
     * Holds only allowStateLoss; the library's builder also sets animations and transitions.
     */
    class Builder {
        var allowStateLoss = false

        fun allowStateLoss(allow: Boolean): Builder {
            allowStateLoss = allow
            return this
        }

        fun build(): FragNavTransactionOptions = FragNavTransactionOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
