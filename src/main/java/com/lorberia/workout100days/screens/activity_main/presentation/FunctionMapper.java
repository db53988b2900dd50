package com.lorberia.workout100days.screens.activity_main.presentation;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin Function1 be used where an RxJava Function is expected, by calling invoke from apply.
 */
final class FunctionMapper implements io.reactivex.functions.Function {
   private final Function1 function;

   FunctionMapper(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object p1) {
      return this.function.invoke(p1);
   }
}
