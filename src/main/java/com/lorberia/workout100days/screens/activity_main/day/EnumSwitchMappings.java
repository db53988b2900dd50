package com.lorberia.workout100days.screens.activity_main.day;

import app.workout.core.domain.model.DayType;

/**
 * Each array is indexed by DayType ordinal and sized from values(), so new constants never
 * overflow it.
 */
public final class EnumSwitchMappings {
   public static final int[] $EnumSwitchMapping$0 = new int[DayType.values().length];
   /**
    * TRAINING is not set in mappings 0 and 2 and keeps the default 0 there. Only mapping 1 covers
    * all four types.
    */
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;

   static {
      $EnumSwitchMapping$0[DayType.STRETCHING.ordinal()] = 1;
      $EnumSwitchMapping$0[DayType.REST.ordinal()] = 2;
      $EnumSwitchMapping$0[DayType.SICK.ordinal()] = 3;
      $EnumSwitchMapping$1 = new int[DayType.values().length];
      $EnumSwitchMapping$1[DayType.TRAINING.ordinal()] = 1;
      $EnumSwitchMapping$1[DayType.REST.ordinal()] = 2;
      $EnumSwitchMapping$1[DayType.STRETCHING.ordinal()] = 3;
      $EnumSwitchMapping$1[DayType.SICK.ordinal()] = 4;
      $EnumSwitchMapping$2 = new int[DayType.values().length];
      $EnumSwitchMapping$2[DayType.STRETCHING.ordinal()] = 1;
      $EnumSwitchMapping$2[DayType.REST.ordinal()] = 2;
      $EnumSwitchMapping$2[DayType.SICK.ordinal()] = 3;
   }
}
