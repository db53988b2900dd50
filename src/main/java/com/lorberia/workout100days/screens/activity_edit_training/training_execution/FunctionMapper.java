/*
 * Bridges Kotlin and RxJava: apply() invokes the wrapped Kotlin Function1 on its input and returns
 * the result unchanged, using raw types, so no compile-time type check applies.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to the stream mapping interface
public final class FunctionMapper implements io.reactivex.functions.Function {
    private final Function1 function;

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Object invoke = this.function.invoke(obj);
        return invoke;
    }
}
