/*
 * Presenter for the login screen that logs in, loads and registers the profile, then checks the
 * server's last sync time against the locally stored day count to decide whether to continue or
 * ask which start date to keep. It also sends password-reset requests and closes the screen on
 * request. Interactor calls run on the io scheduler and their results are handled on the main
 * thread. The sync paths shown here, whether they succeed or fail, end in router.next().
 */
package com.lorberia.workout100days.screens.activity_login.presenter

import android.util.Log
import app.data.stats.StatsRepo
import app.error.exception.UnauthorizedError
import app.model.UserProfile
import app.util.DateUtils
import app.util.TextUtils
import app.util.OptionalFlatMaps
import app.result.Optional
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_login.LoginView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class LoginPresenterImpl @Inject constructor(
        private val view: LoginNavigator,
        loginView: LoginView,
        private val settings: StatsRepo,
        private val interactor: AuthRepository,
        private val router: LoginRouter
) : com.lorberia.workout100days.screens.activity_login.presenter.LoginView {

    /**
     * Both dates are cut to midnight, so the comparison is by calendar day, not by exact time.
     */
    private fun checkStartDate(remoteTime: Long) {
        val remoteDate = Calendar.getInstance()
        remoteDate.time = Date(remoteTime)
        remoteDate.set(Calendar.HOUR_OF_DAY, 0)
        remoteDate.set(Calendar.MINUTE, 0)
        remoteDate.set(Calendar.SECOND, 0)
        remoteDate.set(Calendar.MILLISECOND, 0)

        // Start date implied by the locally stored day count
        val localDate = Calendar.getInstance()
        // A count of 1 gives today, and a count of 10 adds -9 days, so day one falls nine days
        // back.
        localDate.add(Calendar.DATE, (settings.getCount() - 1) * -1)
        localDate.set(Calendar.HOUR_OF_DAY, 0)
        localDate.set(Calendar.MINUTE, 0)
        localDate.set(Calendar.SECOND, 0)
        localDate.set(Calendar.MILLISECOND, 0)

        // If the days match, nothing needs syncing. A remote day later than now is replaced by the
        // local start date. Any other mismatch asks the user which one to keep.
        if (remoteDate.timeInMillis == localDate.timeInMillis) {
            router.next()
        } else if (remoteDate.timeInMillis > System.currentTimeMillis()) {
            setStartDate(localDate)
        } else {
            view.showChooserDialog(
                title = resources.getString(R.string.syncFirstDialogTitle),
                message = resources.getFormattedString(R.string.syncFirstDialogMessage, DateUtils.formatDayMonthYear(remoteDate.time)),
                positiveText = resources.getString(R.string.syncFirstDialogPositive),
                negativeText = resources.getString(R.string.syncFirstDialogNegative),
                onPositive = { setStartDate(localDate) },
                onNegative = { showSecondSyncDialog(remoteDate) },
            )
        }
    }

    /**
     * Reached only from the negative choice of the first dialog, and only the positive choice here
     * has a handler.
     */
    private fun showSecondSyncDialog(remoteDate: Calendar) {
        view.showChooserDialog(
            title = resources.getString(R.string.syncSecondDialogTitle),
            message = resources.getString(R.string.syncSecondDialogMessage),
            positiveText = resources.getString(R.string.syncSecondDialogPositive),
            negativeText = resources.getString(R.string.syncSecondDialogNegative),
            onPositive = {
                val today = DateUtils.daysSince(Calendar.getInstance(), DateUtils.formatDayMonthYear(remoteDate.also { it.add(Calendar.DATE, -1) }.time))
                interactor.selectTab(today)

                interactor.getActivities()
                    .flatMap { interactor.getStatuses() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { error ->
                            Log.e("M_HomeInteractorImpl", error.toString())
                            router.next()
                        },
                        onNext = { _ ->
                            router.next()
                        })
            },
        )
    }

    /**
     * The three Completables run in sequence. `defer` builds sync and clear2 only after the step
     * before them completes. An error is logged and the screen still moves on.
     */
    private fun setStartDate(calendar: Calendar) {
        interactor.deleteById(calendar.timeInMillis)
            .andThen(Completable.defer { interactor.sync() })
            .andThen(Completable.defer { interactor.clear2() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    Log.e("M_HomeInteractorImpl", error.toString())
                    router.next()
                },
                onComplete = {
                    router.next()
                })
    }

    /**
     * Example: "bob" skips the check and is sent for reset. A blank value or "bob@" fails the
     * check whenever isValidEmail rejects it.
     */
    override fun showMessage(value: String) {
        // Accepts either a plain login (no '@') or a valid e-mail address
        if ((value.isBlank() || value.contains("@")) && !TextUtils.isValidEmail(value)) {
            view.showMessage(resources.getString(R.string.enterLoginOrEmail))
        } else {
            interactor.resetPassword(value).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        view.showMessage(error.message)
                    },
                    onComplete = {
                        view.showMessage(resources.getString(R.string.recoveryEmailWasSent))
                    }
                )
        }
    }

    /**
     * Closes the screen through the router and does nothing else.
     */
    override fun showProgress() {
        router.closeScreen()
    }

    /**
     * Built at construction from loginView, and every user-facing string here comes from it.
     */
    private val resources = loginView.getStringResolver()

    override fun showError(username: String, password: String) {
        // A blank password stops here, before any network call.
        if (password.isBlank()) {
            view.showMessage(
                resources.getString(R.string.passwordNeeded)
            )
            return
        }

        OptionalFlatMaps.flatMapOptional(interactor
            .login(username, password)
            .subscribeOn(Schedulers.io())) { id ->
                interactor.loadProfile(id)
                    .flatMap { profile ->
                        interactor.register(profile)
                    }
                    .doOnError {
                        // doOnError may run off the main thread, so the view calls are posted to
                        // it.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            view.showLoading()
                            view.showMessage(resources.getString(R.string.unableToGetInfoAboutUser))
                        }
                        // The error is then swallowed by onErrorResumeNext, so a profile failure
                        // never reaches the outer onError below.
                        it.printStackTrace()
                    }
                    .map(ResultMapper)
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    view.showLoading()
                    if (error is UnauthorizedError) {
                        // Wrong credentials get a fixed title. Any other error shows its own
                        // message, or the fallback description when it has none.
                        view.showMessage(resources.getString(R.string.wrongLoginPasswordTitle))
                    } else {
                        view.showMessage(error.message ?: resources.getString(R.string.wrongLoginPasswordDescription))
                    }
                },
                onNext = { item ->
                    when (item) {
                        is Optional.Empty -> {
                            // The login request has started.
                            view.showWarning()
                            view.hideLoading()
                        }
                        is Optional.Present -> {
                            // After a successful profile load, the server's last sync time decides
                            // the next step. If it cannot be read, the screen moves on without the
                            // date check.
                            interactor.getLastSyncTime()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = { error ->
                                        Log.e("M_HomeInteractorImpl", error.toString())
                                        router.next()
                                    },
                                    onNext = { timestamp ->
                                        checkStartDate(timestamp)
                                    })
                        }
                    }
                }
            )
    }

    /**
     * Wraps each registered profile in Optional.of, so it reaches onNext as Optional.Present.
     */
    private object ResultMapper : Function<UserProfile, Optional<UserProfile>> {
        override fun apply(t: UserProfile): Optional<UserProfile> = Optional.of(t)
    }
}
