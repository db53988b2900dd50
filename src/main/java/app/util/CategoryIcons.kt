/*
 * Maps an exercise's icon id to the matching ExerciseIcons drawable, or to a generic unknown
 * drawable when no entry matches.
 */
package app.util

import app.exercise.model.Exercise
import app.exercise.model.ExerciseIcons
import com.lorberia.workout100days.R

object CategoryIcons {
    fun iconResFor(exercise: Exercise): Int {
        val category = ExerciseIcons.icons.firstOrNull { it.id == exercise.icon }
        return category?.resource ?: R.drawable.ic_unknown_24dp
    }
}
