/*
 * Callbacks a circle-execution screen uses to report progress; nextCircle asks for rest by
 * default.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution

interface ExecutionCallbacks {
    fun onCirclesFinished(actualCircles: Int, plannedCircles: Int)
    fun nextCircle(actualCircles: Int, needsRest: Boolean = true)
    fun finishCircle(position: Int)
}
