/*
 * Holds one exercise's id, icon key, name and optional description.
 */
package app.exercise.model

data class Exercise(
        val id: Int = 0,
        var icon: String?,
        var name: String?,
        var description: String? = null
)
