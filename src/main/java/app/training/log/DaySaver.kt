package app.training.log

import app.activity.types.Day
import app.progress.remote.DaysListItemDTO
import io.reactivex.Observable

/**
 * Saves days to API backend
 */
interface DaySaver {

    /**
     * When modify is left at false, the day is created rather than updated.
     */
    fun run(day: Day, modify: Boolean = false): Observable<DaysListItemDTO>

}
