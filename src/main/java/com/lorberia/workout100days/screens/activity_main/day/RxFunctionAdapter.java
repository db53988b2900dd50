package com.lorberia.workout100days.screens.activity_main.day;

import f.c.d0.e_2;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 so it can be passed where e_2 is expected.
 */
final class RxFunctionAdapter implements e_2 {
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
