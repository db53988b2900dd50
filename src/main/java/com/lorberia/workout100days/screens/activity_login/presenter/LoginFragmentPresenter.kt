/*
 * Implements both AuthRepository and ActivityRepository by delegating to injected services and
 * holds no state of its own. Calls about activities, statuses, sync and clearing go straight to
 * ActivityRepository. register goes to UserInfoService, loadProfile to WorkoutDetailsQuery, and
 * login and resetPassword to WorkoutApi. selectTab writes to preferences. login is the only method
 * that reshapes a result: it maps the response to its userId and wraps that in an Optional.
 */
package com.lorberia.workout100days.screens.activity_login.presenter

import app.result.Optional
import app.data.repository2.WorkoutDetailsQuery
import app.model.UserProfile
import app.dto.geo.LoginResponseDTO
import app.interactor.UserInfoService
import app.interactor.WorkoutApi
import app.data.repository.ActivityRepository
import app.activity.types.Day
import app.progress.model.Progress
import app.prefs.AppPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject

class LoginFragmentPresenter @Inject constructor(
    private val authService: WorkoutApi,
    private val workoutDetails: WorkoutDetailsQuery,
    private val userInfo: UserInfoService,
    private val activityRepo: ActivityRepository,
    private val prefs: AppPreferences,
):AuthRepository, ActivityRepository{

    /**
     * Each ActivityRepository method returns the delegate's stream unchanged, so its values and
     * errors reach callers as they are.
     */
    override fun getActivities(): Observable<List<Progress>> {
        return activityRepo.getActivities()
    }

    override fun deleteById(id: Long): Completable {
        return activityRepo.deleteById(id)
    }

    override fun save(progress: Progress): Observable<Progress> {
        return activityRepo.save(progress)
    }

    override fun register( profile: UserProfile): Observable<UserProfile> {
        // Registering a profile goes through UserInfoService.saveRun, and its result is returned
        // as is.
        return userInfo.saveRun(profile)
    }

    /**
     * startWith emits empty before login is subscribed. A response with userId 42
     * yields empty, then of(42). Errors from login reach subscribers as onError,
     * not as an Optional.
     */
    override fun login(login:String,password:String): Observable<Optional<Int>> {
        return authService.login(login, password)
            .map(ExtractStatusFunction)
            .map(WrapStatusFunction)
            .startWith(Optional.empty())
    }

    override fun selectTab(tabIdx: Int) {
        // The tab index is stored as the current day with no range check. For example, tab 3 is
        // saved as 3.
        prefs.setCurrentDay(tabIdx)
    }

    override fun update(progress: Progress): Observable<Progress> {
        return activityRepo.update(progress)
    }

    override fun updateStatus(day: Day): Observable<Day> {
        return activityRepo.updateStatus(day)
    }

    override fun resetPassword(email: String): Completable {
        // Completes or fails exactly as the WorkoutApi call does.
        return authService.resetPassword(email)

    }

    override fun deleteByDay(day: Int): Completable {
        return activityRepo.deleteByDay(day)
    }

    override fun loadProfile( userId: Int): Observable<UserProfile> {
        // Loads the profile by user id through WorkoutDetailsQuery, not through UserInfoService.
        return workoutDetails.load(userId)
    }

    override fun getLastSyncTime(): Observable<Long> {
        return activityRepo.getLastSyncTime()
    }

    override fun getStatuses(): Observable<List<Day>> {
        return activityRepo.getStatuses()
    }

    override fun clear2(): Completable {
        return activityRepo.clear2()
    }

    override fun sync(): Completable {
        return activityRepo.sync()
    }


    /**
     * Reads only userId from the response and drops every other field.
     */
    private object ExtractStatusFunction : Function<LoginResponseDTO, Int> {
        override fun apply(response: LoginResponseDTO): Int {
            return response.userId
        }

    }

    /**
     * Wraps the value it receives, which is the userId from ExtractStatusFunction, in a non-empty
     * Optional.
     */
    private object WrapStatusFunction : Function<Int, Optional<Int>> {
        override fun apply(statusCode: Int): Optional<Int> {
            return Optional.of(statusCode)
        }

    }
}
