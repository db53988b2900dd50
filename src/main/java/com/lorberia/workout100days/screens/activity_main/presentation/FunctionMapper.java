package com.lorberia.workout100days.screens.activity_main.presentation;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin Function1 be used where an f.c.d0.e_2 is expected, by calling invoke from apply.
 */
final class FunctionMapper implements f.c.d0.e_2 {
   private final Function1 function;

   FunctionMapper(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object p1) {
      return this.function.invoke(p1);
   }
}
