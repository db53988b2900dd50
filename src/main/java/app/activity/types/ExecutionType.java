package app.activity.types;

/**
 * Way the exercises of a workout are executed.
 */

public enum ExecutionType {

  /**
   * ActivityModel maps the numeric code to these by ordinal, so order matters.
   */
  CIRCLES,
  APPROACHES,
  TURBO,
  MAXIMUM
}
