/*
 * Maps ProgressView.Tab ordinals to case numbers, PROGRESS to 1 and PHOTOS to 2; any other
 * constant keeps 0.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

// Switch indices for the page type enum.
public final class PageTypeMappings {
  public static final int[] $EnumSwitchMapping$0 = new int[ProgressView.Tab.values().length];

  static {
    $EnumSwitchMapping$0[ProgressView.Tab.PROGRESS.ordinal()] = 1;
    $EnumSwitchMapping$0[ProgressView.Tab.PHOTOS.ordinal()] = 2;
  }
}
