package com.lorberia.workout100days.screens.activity_main.days;

import lib.core.app.model.types.DayType;

public final class EnumMappings {
    // Maps each DayType ordinal to the branch index used by switches over it.
    public static final int[] $EnumSwitchMapping$0 = new int[DayType.values().length];

    static {
        // Branch indexes start at 1, and 0 stays the value for any DayType not listed here.
        $EnumSwitchMapping$0[DayType.TRAINING.ordinal()] = 1;
        $EnumSwitchMapping$0[DayType.STRETCHING.ordinal()] = 2;
        $EnumSwitchMapping$0[DayType.REST.ordinal()] = 3;
        $EnumSwitchMapping$0[DayType.SICK.ordinal()] = 4;
    }
}
