package com.lorberia.workout100days.screens.activity_main.injection;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
         * Adapts a Kotlin {@link Function1} to an RxJava function.
         *
         * @param <T> function param type
         * @param <R> function return type
         */
final class KotlinFunctionAdapter<T,R> implements Function<T,R> {

    /**
     * Invocations are forwarded unchanged, so a null result or a thrown exception from the Kotlin
     * function reaches the caller as is.
     */
    private final Function1<T,R> function;

    KotlinFunctionAdapter(Function1<T,R> function) {
        this.function = function;
    }

    @Override
    public final R apply(T t) {
        // The input goes straight to the Kotlin function without a null check.
        return function.invoke(t);
    }
}
