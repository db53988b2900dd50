/*
 * Holds one day of a plan: pass and sync flags, planned and actual circle counts, activity and
 * execution types, and its trainings.
 */
package app.activity.types

data class Day(
    val id: Int = 0,

    val dayNumber: Int = 0,

    var passed: Boolean = false,

    var plannedCircles: Int = 0,

    var actualCircles: Int = 0,

    var activityType: ActivityType = ActivityType.NONE,

    var executionType: ExecutionType = ExecutionType.CIRCLES,

    var trainings: ArrayList<Training> = ArrayList(),

    var synced: Boolean = false
)
