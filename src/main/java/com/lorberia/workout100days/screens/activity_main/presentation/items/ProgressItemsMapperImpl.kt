/*
 * Turns a list of Progress records into ProgressItem rows, using the day count from
 * ActivityMainViewState. For each record, map picks a title resource from the stage number and
 * decides availability from filled-in values or the stage's day threshold. It also appends to each
 * count its change from the previous record. Item clicks call the listeners set through
 * setOnDayClick and setChangeListener; until those are set, clicks do nothing.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.items

import androidx.annotation.StringRes

import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainViewState
import com.lorberia.workout100days.screens.activity_main.progressitem.ProgressItem

import app.progress.model.Progress
import app.util.TextUtils.empty

import javax.inject.Inject

import kotlin.math.abs

class ProgressItemsMapperImpl @Inject constructor(
    private val settings: ActivityMainViewState
):ItemsView {

    override fun setChangeListener(listener: DayChangeListener) {
        view = listener
    }

    override fun setOnDayClick(listener: (Int) -> Unit) {
        onProgressChangeListener = listener
    }

    /**
     * Stage numbers 1 to 3 are compared with Progress.number; any other number gets an empty title
     * and never counts as completed.
     */
    companion object{
        private const val PROGRESS_START = 1
        private const val PROGRESS_MIDDLE = 2
        private const val PROGRESS_END = 3

        private const val PROGRESS_START_MIN_DAY_COUNT = 0
        private const val PROGRESS_MIDDLE_MIN_DAY_COUNT = 49
        private const val PROGRESS_END_MIN_DAY_COUNT = 91
        private const val PROGRESS_END_MAX_DAY_COUNT = 100
    }

    @StringRes
    private fun getProgressTitleResource(number:Int):Int{
        return when(number){
            PROGRESS_START -> R.string.progressProgramStart
            PROGRESS_MIDDLE -> R.string.progressProgramMiddle
            PROGRESS_END -> R.string.progressProgramEnd
            else -> R.string.emptyString
        }
    }

    /**
     * Formats the signed change after a space: 80.5 against 82.0 gives delta -1.5 and " (-1.5)". A
     * null weight counts as 0, and a zero delta yields an empty string.
     */
    private fun formatWeightDelta(weight:Float?, lastWeight:Float?):String{
        val delta = (weight?:0f) - (lastWeight?:0f)
        
        var prefix = String.empty()
        if(delta > 0)prefix = " (+"
        if(delta < 0)prefix = " (-"
        
        return if(prefix.isEmpty()){
            prefix
        }else{
            "$prefix${abs(delta)})"
        }
    }

    /**
     * Same rule for whole counts: 12 against 10 gives " (+2)", and 10 against 10 gives an empty
     * string.
     */
    private fun formatIntDelta(countInt:Int?, lastCountInt:Int?):String{
        val delta = (countInt?:0) - (lastCountInt?:0)

        var prefix = String.empty()
        if(delta > 0)prefix = " (+"
        if(delta < 0)prefix = " (-"

        return if(prefix.isEmpty()){
            prefix
        }else{
            "$prefix${abs(delta)})"
        }
    }

    /**
     * With daysCount 50, the start and middle stages count as reached but the end stage does not;
     * the end stage also fails above 100 days.
     */
    private fun isStageCompleted(progressNumber:Int,daysCount:Int):Boolean {
        return when(progressNumber){
            PROGRESS_START -> daysCount >= PROGRESS_START_MIN_DAY_COUNT
            PROGRESS_MIDDLE -> daysCount >= PROGRESS_MIDDLE_MIN_DAY_COUNT
            PROGRESS_END -> daysCount in PROGRESS_END_MIN_DAY_COUNT..PROGRESS_END_MAX_DAY_COUNT
            else -> false
        }
    }

    private var onProgressChangeListener:(Int)->Unit = {}
    private var view:DayChangeListener? = null
    override fun map(progressList:List<Progress>):List<ProgressItem>{

        // Each record is compared with the one just before it in the list, not by stage number, so
        // list order decides the deltas; the first record gets none.
        return progressList.mapIndexed { index, progress ->
            val title = getProgressTitleResource(progress.number)
            val hasProgress = progress.hasAllValues()
            // The fill prompt shows only when the stage's threshold is reached but some values are
            // still missing.
            val fillProgressVisible = isStageCompleted(progress.number,settings.count) && !progress.hasAllValues()
            val pullUpsDelta = if(index > 0)formatIntDelta(progress.pullUps,progressList[index-1].pullUps) else String.empty()
            val pushUpsDelta = if(index > 0)formatIntDelta(progress.pushUps,progressList[index-1].pushUps) else String.empty()
            val squatsDelta = if(index > 0)formatIntDelta(progress.squats,progressList[index-1].squats) else String.empty()
            val weightDelta = if(index > 0)formatWeightDelta(progress.weight,progressList[index-1].weight) else String.empty()
            val pullUps = "${progress.pullUps}$pullUpsDelta"
            val pushUps = "${progress.pushUps}$pushUpsDelta"
            val squats = "${progress.squats}$squatsDelta"
            val weight = "${progress.weight} кг"+weightDelta
            // A record with all values stays available even if the day threshold is not met.
            val isAvailable = progress.hasAllValues() || isStageCompleted(progress.number,settings.count)
            // These lambdas read the listener fields at click time, so listeners set after map
            // still apply; the change click passes the stage number, and the other clicks pass the
            // record id.
            return@mapIndexed ProgressItem(
                titleResource = title,
                isAvailable = isAvailable,
                hasProgress = hasProgress,
                fillProgressVisible = fillProgressVisible,
                pullUps = pullUps,
                pushUps = pushUps,
                squats = squats,
                weight = weight,
                imageName = "",
                imageBitmap = null,
                changeProgressClickListener = {onProgressChangeListener(progress.number)},
                imageFrontClickListener = {view?.onStartDayChanged(progress.id)},
                imageBackClickListener = {view?.onRepeatChanged(progress.id)},
                imageSideClickListener = {view?.onMinutesChanged(progress.id)},
                shareFacebookClickListener = {view?.onStepChanged(progress.id)},
                shareVkClickListener = {view?.onEndDayChanged(progress.id)},
            )
        }
    }
}
