package app.activity.types;

/**
 * Type of the day/activity/workout.
 */
public enum ActivityType {
  /**
   * Declaration order differs from ActivityModel's numeric codes, so ordinal is not the code.
   */
  TRAINING,
  STRETCHING,
  REST,
  SICK,
  NONE
}
