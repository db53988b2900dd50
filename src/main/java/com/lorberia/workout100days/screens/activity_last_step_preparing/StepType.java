/*
 * Screens StepScreenFactory can build; each constant's name also serves as its navigation tag.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing;

public enum StepType {
  LAST_STEP_PREPARING, CHANGE_PARAMETERS, CHANGE_PHOTOS
}
