/*
 * Builds two lookup tables indexed by ExerciseType ordinal, each giving the seven listed constants
 * case numbers 1 to 7 for the switches in ExerciseResources; any constant not listed keeps 0.
 */
package app.util;

import app.activity.types.ExerciseType;

public final class ExerciseTypeSwitchMaps {
    // Case labels for ExerciseType ordinals: $EnumSwitchMapping$0 for icons, $EnumSwitchMapping$1 for titles
    public static final int[] $EnumSwitchMapping$0 = new int[ExerciseType.values().length];
    /**
     * Assigned in the static block after $EnumSwitchMapping$0 is filled, so both are ready once
     * class initialization finishes.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ExerciseType.LUNGES.ordinal()] = 1;
        $EnumSwitchMapping$0[ExerciseType.PUSH_UPS.ordinal()] = 2;
        $EnumSwitchMapping$0[ExerciseType.KNEES_PUSH_UPS.ordinal()] = 3;
        $EnumSwitchMapping$0[ExerciseType.SQUATS.ordinal()] = 4;
        $EnumSwitchMapping$0[ExerciseType.PULL_UPS.ordinal()] = 5;
        $EnumSwitchMapping$0[ExerciseType.AUSTRALIAN_PULL_UPS.ordinal()] = 6;
        $EnumSwitchMapping$0[ExerciseType.USER.ordinal()] = 7;
        // Holds the same seven constants in another order: PULL_UPS is 5 in $EnumSwitchMapping$0
        // but 1 here, so each array works only with its own switch.
        $EnumSwitchMapping$1 = new int[ExerciseType.values().length];
        $EnumSwitchMapping$1[ExerciseType.PULL_UPS.ordinal()] = 1;
        $EnumSwitchMapping$1[ExerciseType.AUSTRALIAN_PULL_UPS.ordinal()] = 2;
        $EnumSwitchMapping$1[ExerciseType.PUSH_UPS.ordinal()] = 3;
        $EnumSwitchMapping$1[ExerciseType.KNEES_PUSH_UPS.ordinal()] = 4;
        $EnumSwitchMapping$1[ExerciseType.SQUATS.ordinal()] = 5;
        $EnumSwitchMapping$1[ExerciseType.LUNGES.ordinal()] = 6;
        $EnumSwitchMapping$1[ExerciseType.USER.ordinal()] = 7;
    }
}
