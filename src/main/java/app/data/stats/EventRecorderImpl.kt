/*
 * Records that a day's activity type, screen, note or article was seen. Each public method first
 * looks up an event for the day and key in eventsDao. Only the lookup's error path logs a
 * content-view event to Answers and persists an EventRecord through saveEvent. A successful lookup
 * does nothing, so an already stored event suppresses both the log and the save. Lookups and
 * writes run on the io scheduler, results are delivered on the Android main thread, and nothing is
 * returned to callers.
 */
package app.data.stats

import content.model.EventRecord
import app.activity.types.ActivityType
import app.data.dao.events.EventsDao
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject

class EventRecorderImpl @Inject constructor(private val eventsDao: EventsDao): SessionUpdater {

    companion object {
        /**
         * setWorkoutType, setNotes and setLabel ignore days above 7, while setTitle has no such
         * check.
         */
        private const val MAX_DAY_LIMIT = 7
    }

    /**
     * The write is fire-and-forget: the Completable is subscribed immediately, and a failure is
     * only printed, never reported to the caller.
     */
    private fun saveEvent(eventRecord: EventRecord) {
        val completable = Completable.fromCallable(Callable {
            eventsDao.saveEvent(eventRecord)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        completable.subscribeBy(
                { e -> e.printStackTrace() },
                {}
        )
    }

    override fun setWorkoutType(day: Int, action: ActivityType) {
        if (day > MAX_DAY_LIMIT) return
        val single = eventsDao.getEvent(day, action.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The event is reported and saved only when the lookup fails
        single.subscribeBy(
                { _ ->
                    Answers.getInstance().logContentView(
                            ContentViewEvent().apply {
                                // The when covers every ActivityType value, mapping each to a
                                // fixed label that is combined with the day number into the
                                // content id.
                                val activityName = when (action) {
                                    ActivityType.TRAINING -> "Тренировка"
                                    ActivityType.REST -> "Отдых"
                                    ActivityType.SICK -> "Болезнь"
                                    ActivityType.STRETCHING -> "Растяжка"
                                    ActivityType.NONE -> "Действие не определено"
                                }
                                putContentId("День $day: $activityName")
                            }
                    )
                    saveEvent(EventRecord(0, day, action.name))
                },
                {}
        )
    }

    override fun setTitle(day: Int, screen: String) {
        // The lookup is keyed by the screen string for the day, and the screen is logged as the
        // content name without a day prefix.
        val single = eventsDao.getEvent(day, screen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(
                { _ ->
                    Answers.getInstance().logContentView(
                            ContentViewEvent().apply { putContentName(screen) }
                    )
                    saveEvent(EventRecord(0, day, screen))
                },
                {}
        )
    }

    override fun setNotes(day: Int, screen: String) {
        if (day > MAX_DAY_LIMIT) return
        val single = eventsDao.getEvent(day, screen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(
                { _ ->
                    Answers.getInstance().logContentView(
                            ContentViewEvent()
                                    .apply { putContentName("День $day: $screen") }
                    )
                    saveEvent(EventRecord(0, day, screen))
                },
                {}
        )
    }

    override fun setLabel(day: Int, article: String) {
        if (day > MAX_DAY_LIMIT) return
        val single = eventsDao.getEvent(day, article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(
                { _ ->
                    Answers.getInstance().logContentView(
                            ContentViewEvent().apply { putContentType("День $day: $article") }
                    )
                    saveEvent(EventRecord(0, day, article))
                },
                {}
        )
    }
}
