/*
 * ObservableField that stores its initial value at construction; get asserts non-null with !!, so
 * a stored null throws NullPointerException on read.
 */
package com.lorberia.workout100days.utils.bindings

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class NonNullObservableField<T>(
    value: T, vararg dependencies: Observable
): ObservableField<T>(*dependencies) {
    init {
        set(value)
    }

    override fun set(value: T) {
        super.set(value)
    }

    override fun get(): T {
        return super.get()!!
    }
}
