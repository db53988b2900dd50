/*
 * Keeps the main screen's day list and flags in LiveData, filled by Rx chains that run on the io
 * scheduler and deliver on the main thread. On creation it reads the login and calendar-view
 * flags, builds the day list, and then either loads workouts or starts the sync path. It also
 * subscribes to three NetworkSubjects streams: one for day numbers to upload, one that rebuilds
 * the list, and one that clears stored workouts. Unsynced local days go through syncDay before
 * downloadTranslations replaces the list with the remote statuses. Only the subject subscriptions
 * are held in the CompositeDisposable that onCleared clears.
 */
package app.destination

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.activity.types.ActivityType
import app.activity.types.Day
import app.data.repository.ActivityRepository
import app.data.repository2.WorkoutRepository
import app.data.stats.StatsRepo
import app.db.dao.ItemDao
import app.interactor.UserInfoService
import app.network.NetworkChecker
import app.network.NetworkSubjects
import app.prefs.AppPreferences
import app.util.WorkoutGenerator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class MainViewModel @Inject constructor(private val dayRepository: ItemDao,
                                        private val daySwitcher: StatsRepo,
                                        private val userSettings: UserInfoService,
                                        private val calendarPreferences: AppPreferences,
                                        private val syncInteractor: ActivityRepository,
                                        private val countriesRepository: WorkoutRepository,
                                        private val networkStateProvider: NetworkChecker) : ViewModel() {

    /**
     * The day number of the last entry in the list that observeDays built most recently; refresh
     * compares it with daySwitcher.count.
     */
    val currentDay = MutableLiveData<Int>()
    /**
     * Position i holds day i + 1, so day 1 is at index 0; updateDay and observeDays both depend on
     * this layout.
     */
    val days = MutableLiveData<MutableList<Day>>()
    val calendarView = MutableLiveData<Boolean>()
    val networkAvailable = MutableLiveData<Boolean>()
    /**
     * True while the getStatuses request in downloadTranslations is running; it is posted because
     * the start callback runs on the subscribing thread.
     */
    val refreshing = MutableLiveData<Boolean>()

    private val subjectSubscriptions = CompositeDisposable()

    init {
        // This starts from the login state, not from a connectivity check.
        networkAvailable.value = userSettings.isLoggedIn()
        calendarView.value = calendarPreferences.isCalendarView()
        observeDays()
        initCountries()
        // Each number that countSubject emits is treated as a day number to upload.
        subjectSubscriptions.add(NetworkSubjects.countSubject.subscribe({ i -> uploadDay(i) }) { s -> s.toString() })
        subjectSubscriptions.add(NetworkSubjects.flagSubject.subscribe({ aBoolean ->
            if (aBoolean) {
                observeDays()
            }
        }) { s -> s.toString() })
        subjectSubscriptions.add(NetworkSubjects.stateSubject.subscribe({ aBoolean ->
            if (aBoolean) {
                reloadCountries()
            }
        }) { s -> s.toString() })
    }

    override fun onCleared() {
        subjectSubscriptions.clear()
        super.onCleared()
    }

    fun updateDay(b: Day) {
        // Replaces an element of the current list in place, so day 3 goes to index 2. Since days
        // is not reassigned, its observers are not notified. Nothing happens while days holds no
        // list.
        days.value?.set(b.dayNumber - 1, b)
    }

    fun refresh() {
        // The list is rebuilt when the stored count differs from the shown current day, and also
        // while currentDay is still null.
        if (currentDay.value != daySwitcher.count) {
            observeDays()
        }
        if (networkAvailable.value != userSettings.isLoggedIn()) {
            networkAvailable.value = userSettings.isLoggedIn()
        }
    }

    fun toggleCalendarView() {
        // A missing value counts as true, so the first toggle then gives false. The new state is
        // also written to calendarPreferences.
        val state = calendarView.value ?: true
        calendarView.value = !state
        calendarPreferences.isCalendarView = !state
    }

    fun downloadTranslations() {
        // On success the whole day list is replaced by the statuses. On error the old list stays
        // and a log line is written. Either way, refreshing is reset to false.
        syncInteractor.getStatuses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { refreshing.postValue(true) }
                .doAfterTerminate { refreshing.postValue(false) }
                .subscribe({ days.value = it.toMutableList() }) { throwable -> Log.e("M_MainViewModel", throwable.toString()) }
    }


    private fun syncDay(day: Day): Completable {
        // A day whose activity type is NONE is deleted remotely by its number, then marked synced
        // and saved locally. Any other day is sent through updateStatus, keeping only its
        // completion; that branch does not set synced here.
        return if (day.activityType == ActivityType.NONE) {
            syncInteractor.deleteByDay(day.dayNumber)
                    .doOnComplete {
                        day.synced = true
                        dayRepository.saveItem(day) }
        } else {
            syncInteractor.updateStatus(day).ignoreElements()
        }
    }


    private fun uploadDay(day: Int) {
        // Nothing is uploaded when the user is logged out. With no connection, the chain completes
        // without doing any work.
        if (!userSettings.isLoggedIn()) return
        networkStateProvider.hasInternetConnection()
                .flatMapCompletable { hasNetwork -> if (hasNetwork) dayRepository.getItemById(day).flatMapCompletable { b -> syncDay(b) } else Completable.complete() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ "day $day successfully uploaded" }) { e -> e.toString() }
    }

    /**
     * Truncates the epoch-millisecond time to local midnight and compares it with the local start
     * date. Any difference, earlier or later, counts as outdated.
     */
    private fun isLocalDateOutdated(time: Long): Boolean {
        val remoteDate = Calendar.getInstance()
        remoteDate.time = Date(time)
        remoteDate.set(Calendar.HOUR_OF_DAY, 0)
        remoteDate.set(Calendar.MINUTE, 0)
        remoteDate.set(Calendar.SECOND, 0)
        remoteDate.set(Calendar.MILLISECOND, 0)

        val startDate = remoteDate
        val ourStartDate = getLocalStartDate()

        val remoteDateText = "remote start date: " + startDate.time
        val localDateText = "local start date: " + ourStartDate.time

        return remoteDate.timeInMillis != ourStartDate.timeInMillis
    }


    private fun getLocalStartDate(): Calendar {
        val localDate = Calendar.getInstance()
        // Steps back count - 1 days from today and truncates to midnight. With count 5 on a Friday
        // this gives Monday 00:00; with count 1 it gives today.
        localDate.add(Calendar.DATE, (daySwitcher.count - 1) * -1)
        localDate.set(Calendar.HOUR_OF_DAY, 0)
        localDate.set(Calendar.MINUTE, 0)
        localDate.set(Calendar.SECOND, 0)
        localDate.set(Calendar.MILLISECOND, 0)
        return localDate
    }

    private fun reloadCountries() {
        // This runs when stateSubject emits true.
        countriesRepository.clearWorkouts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}) { throwable -> throwable.toString() }

    }

    private fun initCountries() {
        // Logged-out users only load the stored workouts. Logged-in users go through the
        // connectivity check and the sync chain.
        when {
            userSettings.isLoggedIn().not() ->
                countriesRepository.allWorkouts
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list -> for (item in list) { val itemText = "loaded country item: " + item.name } }) { throwable -> throwable.toString() }
            else -> {
                // Nothing here runs until the connectivity check below emits true. If the remote
                // start differs from the local start date, the user is logged out. Otherwise every
                // unsynced local day is synced one after another, and then downloadTranslations
                // replaces the list.
                val lastSyncCompletable = syncInteractor.lastSyncTime
                        .flatMapCompletable { time ->
                            when {
                                isLocalDateOutdated(time) -> {
                                    userSettings.logout()
                                    // postValue is used because this callback can run off the main
                                    // thread.
                                    networkAvailable.postValue(false)
                                    return@flatMapCompletable Completable.complete()
                                }
                                else -> return@flatMapCompletable dayRepository.get()
                                        .flatMapObservable { Observable.fromIterable(it) }
                                        .flatMapCompletable { b -> if (!b.synced) syncDay(b) else Completable.complete() }
                                        .doOnComplete { downloadTranslations() }
                            }
                        }

                // Without a connection the sync chain is skipped and completes quietly.
                networkStateProvider.hasInternetConnection(1000)
                        .flatMapCompletable { aBoolean -> if (aBoolean) lastSyncCompletable else Completable.complete() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}) { throwable -> throwable.toString() }
            }
        }

    }

    private fun observeDays() {
        // For each day that loadHistory emits, this loads the stored days for that number and
        // builds a full list running from day 1 up to that day.
        daySwitcher.loadHistory(dayRepository)
                .flatMap { day ->
                    dayRepository.get(day.dayNumber)
                            .flatMapObservable { days ->
                                // Fill every day up to the current one, then overlay the stored days
                                val daysList = ArrayList<Day>()
                                // For example, current day 3 with only day 2 stored gives [empty
                                // 1, stored 2, empty 3]. Stored day numbers must lie between 1 and
                                // the current day to fit this list.
                                for (i in 1..day.dayNumber) {
                                    daysList.add(WorkoutGenerator.createEmptyWorkout(Day(), i))
                                }
                                for (item in days)
                                    daysList[item.dayNumber - 1] = item
                                Observable.just(daysList.toList())
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ daysList ->
                    currentDay.value = daysList.last().dayNumber
                    // currentDay is set first, so observers of days already see the matching
                    // current day.
                    days.value = daysList.toMutableList()
                }) { e -> Log.e("M_MainViewModel", e.toString()) }
    }
}
