/*
 * Lists exercise kinds, with USER last of seven constants.
 */
package app.activity.types;

public enum ExerciseType {

  PULL_UPS,
  LUNGES,
  SQUATS,
  PUSH_UPS,
  KNEES_PUSH_UPS,
  AUSTRALIAN_PULL_UPS,
  USER
}
