/*
 * A horizontal row built in code: a square icon sized by trainingIconSize, a title that takes the
 * remaining width, and a count at its natural width. The Training constructor fills all three. The
 * one-argument constructor leaves them empty until setImageResource and setTitle are called, and
 * the count stays blank.
 */
package com.lorberia.workout100days.ui

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.activity.types.ExecutionType
import app.activity.types.ExerciseType
import app.activity.types.Training
import app.util.CategoryIcons
import app.util.ExerciseResources
import com.lorberia.workout100days.R

/**
 * One row of a day card: an icon, a title and, for an exercise, its count. Rest, stretching and
 * sick days use the one-argument form and set the icon and title themselves.
 */
class TrainingView(context: Context?) : LinearLayout(context) {

    private val imageView = ImageView(context)
    private val titleView = TextView(context)
    private val countView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val iconSize = resources.getDimensionPixelSize(R.dimen.trainingIconSize)
        addView(imageView, LayoutParams(iconSize, iconSize))
        // A width of 0 with weight 1 gives the title all leftover space and pushes the count to
        // the right edge.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    constructor(training: Training, executionType: ExecutionType, context: Context?) : this(context) {
        // A user exercise has no title resource; its own name is shown instead.
        if (training.trainingType == ExerciseType.USER) {
            // A user exercise with a null userExercise gets the ic_unknown icon and an empty
            // title.
            setImageResource(training.userExercise?.let(CategoryIcons::iconResFor) ?: R.drawable.ic_unknown_24dp)
            setTitle(training.userExercise?.name ?: "")
        } else {
            setImageResource(ExerciseResources.exerciseIconRes(training))
            // The title resource depends on the execution type as well as the training.
            setTitle(resources.getString(ExerciseResources.exerciseTitleRes(training, executionType)))
        }
        countView.text = training.count.toString()
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
