/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package app.data.stats;

public final class WorkoutTypeMapping {

}
