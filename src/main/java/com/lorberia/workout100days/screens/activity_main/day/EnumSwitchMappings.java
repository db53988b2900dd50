/*
 * Lookup tables that turn an ActivityType constant into a small integer case label, so other code
 * can switch on ints instead of enum values. All three tables are filled once, when the class is
 * first loaded.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import app.activity.types.ActivityType;

/**
 * Each array is indexed by ActivityType ordinal and sized from values(), so new constants never
 * overflow it.
 */
public final class EnumSwitchMappings {
   /**
    * Indexed by ordinal; any constant not assigned below, such as TRAINING in this table, keeps
    * Java's default value of 0.
    */
   public static final int[] $EnumSwitchMapping$0 = new int[ActivityType.values().length];
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;

   static {
      $EnumSwitchMapping$0[ActivityType.STRETCHING.ordinal()] = 1;
      $EnumSwitchMapping$0[ActivityType.REST.ordinal()] = 2;
      $EnumSwitchMapping$0[ActivityType.SICK.ordinal()] = 3;
      // Unlike the other two tables, this one also gives TRAINING a label, so its labels run from
      // 1 to 4.
      $EnumSwitchMapping$1 = new int[ActivityType.values().length];
      $EnumSwitchMapping$1[ActivityType.TRAINING.ordinal()] = 1;
      $EnumSwitchMapping$1[ActivityType.REST.ordinal()] = 2;
      $EnumSwitchMapping$1[ActivityType.STRETCHING.ordinal()] = 3;
      $EnumSwitchMapping$1[ActivityType.SICK.ordinal()] = 4;
      $EnumSwitchMapping$2 = new int[ActivityType.values().length];
      $EnumSwitchMapping$2[ActivityType.STRETCHING.ordinal()] = 1;
      $EnumSwitchMapping$2[ActivityType.REST.ordinal()] = 2;
      $EnumSwitchMapping$2[ActivityType.SICK.ordinal()] = 3;
   }
}
