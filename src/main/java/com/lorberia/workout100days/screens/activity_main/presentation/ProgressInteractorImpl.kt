/*
 * Supplies the progress list, the current day and the network state through ActivityMainViewState,
 * and forwards every ActivityRepository call to the injected repository. observeItems builds a
 * local stream from the result DAO and, for logged-in users, a repository stream that falls back
 * to the local one. The connectivity result then decides which of them is exposed. LocalFallback
 * and SyncMerger are the RxJava functions that make these two choices.
 */
package com.lorberia.workout100days.screens.activity_main.presentation

import android.util.Log
import app.data.repository.ActivityRepository
import app.interactor.UserInfoService
import app.progress.model.Progress
import app.prefs.AppPreferences
import app.data.dao.result.ResultDao
import app.network.NetworkChecker
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import javax.inject.Inject

class ProgressInteractorImpl @Inject constructor(
    private val sourceProvider: ResultDao,
    private val store: AppPreferences,
    private val database: ActivityRepository,
    private val userInfoService: UserInfoService,
    private val networkStateProvider: NetworkChecker
) : ActivityMainViewState, ActivityRepository by database {

    /**
     * Mirrors the stored current day and is read on each access, never cached.
     */
    override fun getCount(): Int =
        store.currentDay

    /**
     * Queried live on each call, so the answer reflects the network at that moment.
     */
    override fun isEnabled(): Boolean =
        networkStateProvider.isNetworkAvailable()

    // Offline: local results only. Online: local results combined with the repository's,
    // which are only requested for logged-in users and fall back to local ones on error.
    override fun observeItems(): Observable<List<Progress>> {
        // This one local Observable is reused both as the error fallback and as a branch of the
        // merge.
        val localSource = sourceProvider.getAll().toObservable()
        val mergedSource = if (userInfoService.isLoggedIn) {
            database.activities.onErrorResumeNext(LocalFallback(localSource))
        } else {
            localSource
        }
        // The choice of source waits for the connectivity result and is made again for each
        // subscription.
        return networkStateProvider.hasInternetConnection().flatMapObservable(SyncMerger(localSource, mergedSource))
    }

    private class LocalFallback(
        private val localSource: Observable<List<Progress>>
    ) : Function<Throwable, ObservableSource<out List<Progress>>> {

        /**
         * Swapping in the local stream here means a repository error is logged but not passed
         * downstream as onError.
         */
        override fun apply(errorCode: Throwable): Observable<List<Progress>> {
            Log.e("SYNC_PROGRESS", "sync error: loading from local db", errorCode)
            return localSource
        }
    }

    private class SyncMerger(
        private val localSource: Observable<List<Progress>>,
        private val mergedSource: Observable<List<Progress>>
    ) : Function<Boolean, Observable<List<Progress>>> {

        override fun apply(isConnected: Boolean): Observable<List<Progress>> {
            return if (isConnected) {
                // Merge emits each source's lists as they arrive, so a subscriber can receive more
                // than one list and in either order.
                Observable.merge(localSource, mergedSource)
            } else {
                localSource
            }
        }
    }
}
