/*
 * Keeps a fixed, ordered catalogue of exercise pictures, each pairing a string id with a drawable
 * resource from the app's R class. Callers read it through icons, which hands back the same
 * private list on every access.
 */
package app.exercise.model

import com.lorberia.workout100days.R

object ExerciseIcons {

    val icons: List<ExerciseIcon>
        get() = iconList

    private val iconList: List<ExerciseIcon> = listOf(
            ExerciseIcon(id = "0x0001", resource = R.drawable.australlian_pull_ups),
            ExerciseIcon(id = "0x0002", resource = R.drawable.knees_push_ups),
            ExerciseIcon(id = "0x0003", resource = R.drawable.pullups),
            ExerciseIcon(id = "0x0004", resource = R.drawable.pushups),
            ExerciseIcon(id = "0x0005", resource = R.drawable.squats),
            ExerciseIcon(id = "0x0006", resource = R.drawable.lunges),
            ExerciseIcon(id = "0x0007", resource = R.drawable.stretch),
            ExerciseIcon(id = "0x0008", resource = R.drawable.exercise_abs),
            ExerciseIcon(id = "0x0009", resource = R.drawable.exercise_dips),
            ExerciseIcon(id = "0x000A", resource = R.drawable.exercise_muscle_ups),
            ExerciseIcon(id = "0x000B", resource = R.drawable.exercise_abs_2),
            ExerciseIcon(id = "0x000C", resource = R.drawable.exercise_abs_3),
            ExerciseIcon(id = "0x000D", resource = R.drawable.exercise_abs_4),
            ExerciseIcon(id = "0x000E", resource = R.drawable.exercise_abs_5)
    )

    /**
     * id is nullable even though every listed entry sets one; resource is the R.drawable int to
     * load.
     */
    data class ExerciseIcon(val id: String?, val resource: Int)
}
