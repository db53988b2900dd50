/*
 * Pairs a repetition count and sort order with an exercise type for one day, optionally linking a
 * user exercise.
 */
package app.activity.types

import app.exercise.model.Exercise
import app.progress.remote.TrainingDTO

data class Training(
    var count: Int,

    var dayNumber: Int,

    var sortOrder: Int,

    var trainingType: ExerciseType,

    var userExercise: Exercise? = null,

    var id: Int = 0
) {
    /**
     * A null count or sort order becomes 0. The type id indexes ExerciseType.values() in
     * declaration order, so a null id picks the first constant and an out-of-range id throws
     * ArrayIndexOutOfBoundsException.
     */
    constructor(dto: TrainingDTO, dayNumber: Int) : this(
        dto.count ?: 0,
        dayNumber,
        dto.sortOrder ?: 0,
        ExerciseType.values()[dto.typeId ?: 0]
    )
}
