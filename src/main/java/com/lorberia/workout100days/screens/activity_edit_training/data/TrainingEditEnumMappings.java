/*
 * Holds two ordinal-to-case tables, one for rxlifecycle3 fragment events and one for
 * ExecutionType, both filled once in the static block.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

import app.activity.types.ExecutionType;

// Ordinal lookup tables used by switch statements over these enums.
public final class TrainingEditEnumMappings {
	/**
	 * CREATE_VIEW reads 1 and RESUME reads 2; every other FragmentEvent ordinal reads 0.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[com.trello.rxlifecycle3.android.FragmentEvent.values().length];
	public static final int[] $EnumSwitchMapping$1;

	static {
		$EnumSwitchMapping$0[com.trello.rxlifecycle3.android.FragmentEvent.CREATE_VIEW.ordinal()] = 1;
		$EnumSwitchMapping$0[com.trello.rxlifecycle3.android.FragmentEvent.RESUME.ordinal()] = 2;
		$EnumSwitchMapping$1 = new int[ExecutionType.values().length];
		// These case numbers differ from TrainingsEnumMappings, where TURBO is 2 and APPROACHES is
		// 3.
		$EnumSwitchMapping$1[ExecutionType.CIRCLES.ordinal()] = 1;
		$EnumSwitchMapping$1[ExecutionType.APPROACHES.ordinal()] = 2;
		$EnumSwitchMapping$1[ExecutionType.TURBO.ordinal()] = 3;
		$EnumSwitchMapping$1[ExecutionType.MAXIMUM.ordinal()] = 4;
	}
}
