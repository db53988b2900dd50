package com.lorberia.workout100days.screens.activity_edit_training.sets;

import app.activity.types.ExerciseType;

import app.activity.types.ExecutionType;

// Ordinal lookup tables used by switch statements over these enums.
public final class TrainingsEnumMappings {
	/**
	 * Sized by values().length, so adding an ExecutionType never overflows the table; the new
	 * constant just maps to 0.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[ExecutionType.values().length];
	public static final int[] $EnumSwitchMapping$1;
	public static final int[] $EnumSwitchMapping$2;
	public static final int[] $EnumSwitchMapping$3;

	static {
		$EnumSwitchMapping$0[ExecutionType.CIRCLES.ordinal()] = 1;
		$EnumSwitchMapping$0[ExecutionType.TURBO.ordinal()] = 2;
		$EnumSwitchMapping$0[ExecutionType.APPROACHES.ordinal()] = 3;
		$EnumSwitchMapping$0[ExecutionType.MAXIMUM.ordinal()] = 4;
		$EnumSwitchMapping$1 = new int[ExecutionType.values().length];
		$EnumSwitchMapping$1[ExecutionType.CIRCLES.ordinal()] = 1;
		$EnumSwitchMapping$1[ExecutionType.TURBO.ordinal()] = 2;
		$EnumSwitchMapping$1[ExecutionType.APPROACHES.ordinal()] = 3;
		$EnumSwitchMapping$1[ExecutionType.MAXIMUM.ordinal()] = 4;
		// Only USER is mapped here. Every other ExerciseType reads 0 and falls to the default branch.
		$EnumSwitchMapping$2 = new int[ExerciseType.values().length];
		$EnumSwitchMapping$2[ExerciseType.USER.ordinal()] = 1;
		$EnumSwitchMapping$3 = new int[ExerciseType.values().length];
		$EnumSwitchMapping$3[ExerciseType.USER.ordinal()] = 1;
	}
}
