package com.lorberia.workout100days.screens.activity_main.days;

import app.activity.types.ActivityType;

public final class EnumMappings {
    // Maps each ActivityType ordinal to the branch index used by switches over it.
    public static final int[] $EnumSwitchMapping$0 = new int[ActivityType.values().length];

    static {
        // Branch indexes start at 1, and 0 stays the value for any ActivityType not listed here.
        $EnumSwitchMapping$0[ActivityType.TRAINING.ordinal()] = 1;
        $EnumSwitchMapping$0[ActivityType.STRETCHING.ordinal()] = 2;
        $EnumSwitchMapping$0[ActivityType.REST.ordinal()] = 3;
        $EnumSwitchMapping$0[ActivityType.SICK.ordinal()] = 4;
    }
}
