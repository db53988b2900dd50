package com.lorberia.workout100days.screens.activity_main.day;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 so it can be passed where Function is expected.
 */
final class RxFunctionAdapter implements Function {
    private final Function1 function;

    RxFunctionAdapter(Function1 function) {
        this.function = function;
    }

    /**
     * Forwards p1 and returns the function's result unchanged, with no cast or null check.
     */
    @Override
    public final Object apply(Object p1) {
        return this.function.invoke(p1);
    }
}
