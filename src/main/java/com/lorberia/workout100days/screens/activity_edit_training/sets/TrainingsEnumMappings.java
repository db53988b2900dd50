package com.lorberia.workout100days.screens.activity_edit_training.sets;

import shared.core.app.activity.types.DaySource;

import shared.core.app.activity.types.TrainingType;

// Ordinal lookup tables used by switch statements over these enums.
public final class TrainingsEnumMappings {
	/**
	 * Sized by values().length, so adding a TrainingType never overflows the table; the new
	 * constant just maps to 0.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[TrainingType.values().length];
	public static final int[] $EnumSwitchMapping$1;
	public static final int[] $EnumSwitchMapping$2;
	public static final int[] $EnumSwitchMapping$3;

	static {
		$EnumSwitchMapping$0[TrainingType.CIRCLES.ordinal()] = 1;
		$EnumSwitchMapping$0[TrainingType.TURBO.ordinal()] = 2;
		$EnumSwitchMapping$0[TrainingType.APPROACHES.ordinal()] = 3;
		$EnumSwitchMapping$0[TrainingType.MAXIMUM.ordinal()] = 4;
		$EnumSwitchMapping$1 = new int[TrainingType.values().length];
		$EnumSwitchMapping$1[TrainingType.CIRCLES.ordinal()] = 1;
		$EnumSwitchMapping$1[TrainingType.TURBO.ordinal()] = 2;
		$EnumSwitchMapping$1[TrainingType.APPROACHES.ordinal()] = 3;
		$EnumSwitchMapping$1[TrainingType.MAXIMUM.ordinal()] = 4;
		// Only USER is mapped here. Every other DaySource reads 0 and falls to the default branch.
		$EnumSwitchMapping$2 = new int[DaySource.values().length];
		$EnumSwitchMapping$2[DaySource.USER.ordinal()] = 1;
		$EnumSwitchMapping$3 = new int[DaySource.values().length];
		$EnumSwitchMapping$3[DaySource.USER.ordinal()] = 1;
	}
}
