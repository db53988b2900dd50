/*
 * Builds the settings screen as a flat list of row models and hands it to the view, rebuilding it
 * on every fragment RESUME event and after each action that changes a shown value. Every row reads
 * the interactor at build time, so callbacks write through the interactor first and then call
 * buildItems again to refresh what is shown. Navigation and external links go through the router,
 * while dialogs, pickers and schedule updates go through the view. Reset runs two interactor
 * completables in order on the io scheduler and navigates, on the main thread, only once both
 * succeed.
 */
package com.lorberia.workout100days.screens.activity_main.presenter

import android.os.Build
import app.binding.StableIdProvider
import app.resources2.StringResolver
import app.util.DateUtils
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.MainView
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsButtonItem
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsFooterItem
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsSwitchItem
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsUserProfileItem
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject

class SettingsPresenter @Inject constructor(
        private val view: ActivityView,
        private val interactor: PresenterView,
        private val router: SettingsRouter,
        mainView: MainView) : CounterSource {
    /**
     * Strings come from the resolver taken from mainView once at construction, and every rebuild
     * reuses it.
     */
    private val resourceProvider: StringResolver = mainView.stringResolver

    override fun getCount() = interactor.dayIndex

    /**
     * The Disposable from subscribeBy is not kept, so the chain is not cancelled if the screen
     * goes away before it finishes.
     */
    override fun reset() {
        // defer delays the observeDay call until observeProgress has cleared the preferences, so it
        // sees the cleared state. Errors are only printed and skip the navigation.
        interactor.observeProgress()
                .andThen(Completable.defer { interactor.observeDay() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { obj : Throwable -> obj.printStackTrace() },
                        onComplete = { this.router.openLastStepPreparing() }
                )
    }

    /**
     * Only RESUME events pass the filter, so the list is first built on resume and built again
     * each time the fragment returns to the foreground.
     */
    init {
        this.view.rxLifecycle
                .filter { it == FragmentEvent.RESUME }
                .subscribeBy(onNext = { this.buildItems() })
    }

    /**
     * Applies the day picked in the current-day dialog, comparing day + 1 with the stored dayIndex
     * to decide which milestone flags to clear before saving.
     */
    private fun applyDay(day: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val desiredDay = day + 1
        val previousDay = this.interactor.dayIndex
        // Milestone flags for days 22 and 43 are cleared when the selected day goes back across them
        if (desiredDay <= 22 && previousDay >= 22) {
            this.interactor.setVibrateEnabled(false)
        } else if (day <= 22 && previousDay - 1 >= 22) {
            this.interactor.setHintsShown(false)
        }
        if (desiredDay <= 43 && previousDay >= 43) {
            this.interactor.setCompact(false)
        } else if (day <= 43 && previousDay - 1 >= 43) {
            this.interactor.setAutoSync(false)
        }
        // Today's date in dotted format is stored through setEmail, then the raw selected day
        // through setLaunchCount and the dayIndex read before any change through setRetryCount.
        this.interactor.setEmail(DateUtils.formatDotted(calendar))
        this.interactor.setLaunchCount(day)
        this.interactor.setRetryCount(previousDay)
        // Rebuilding makes the current-day row show the value read back from the interactor.
        this.buildItems()
    }

    /**
     * Builds the body text prefilled for feedback from the device brand, device name and Android
     * release, the current day index and today's date, followed by a question and blank lines for
     * the user's reply; the app version in it is a fixed literal.
     */
    private fun buildDeviceInfo(): String {
        val manufacturer = Build.BRAND
        val model = Build.DEVICE
        val version = Build.VERSION.RELEASE
        val day = this.interactor.dayIndex
        val date = Calendar.getInstance()
        val phrase = "Device: $manufacturer $model\nAndroid version: $version\nApp version: 1.0.44 (code: 44) (100-дневный воркаут)\nТекущий день: $day (${DateUtils.formatDotted(date)})\n\nНад чем нам стоит поработать?\n\n"
        return phrase
    }

    /**
     * Creates a new list on each call, in a fixed order of sections each opened by a DividerItem,
     * and replaces the view's contents with it in one showItems call at the end.
     */
    private fun buildItems() {
        val items = ArrayList<StableIdProvider>()

        // This profile row and the current-day row further down depend on opposite values of
        // isCompleted, so one build shows one or the other. The profile action waits for
        // view.runWhenReady, then resets progress and rebuilds, so the list switches rows if
        // isCompleted changes.
        if (interactor.isCompleted) {
            items.add(
                    SettingsUserProfileItem(
                            this.interactor.login,
                            this.interactor.imageUrl,
                            {
                                view.runWhenReady {
                                    interactor.resetProgress()
                                    buildItems()
                                }
                            }
                    )
            )
        }

        items.add(
                DividerItem(resourceProvider.getString(R.string.program_parameters))
        )

        items.add(
                SettingsButtonItem(
                        text = resourceProvider.getString(R.string.language),
                        valueText = view.title,
                        showArrow = true,
                        onClick = { this.view.hideProgress() }
                )
        )

        if (!this.interactor.isCompleted) {
            items.add(
                    SettingsButtonItem(
                            text = resourceProvider.getString(R.string.current_day),
                            valueText = this.interactor.dayIndex.toString(),
                            showArrow = true,
                            onClick = {
                                this.view.setOnSelect {
                                    // After the day is saved, the stored training time and
                                    // isLocked are sent again to onArticleSelected.
                                    applyDay(it)
                                    val range = parseTrainingTime()
                                    this.view.onArticleSelected(
                                            range.first,
                                            range.second,
                                            this.interactor.isLocked
                                    )
                                }
                            }
                    )
            )
        }

        items.add(
                SettingsButtonItem(
                        text = resourceProvider.getString(R.string.full_reset),
                        textColorResource = R.color.deleteAllColor,
                        showArrow = true,
                        onClick = {
                            this.view.refreshScreen()
                        }
                )
        )

        items.add(
                DividerItem(resourceProvider.getString(R.string.notifications))
        )

        // Each switch shows one interactor property and writes through a separate setter, here
        // isFirstRun and setOnboarded; switches do not rebuild the list.
        items.add(
                SettingsSwitchItem(
                        text = resourceProvider.getString(R.string.max_notifications),
                        checked = interactor.isFirstRun,
                        onToggleChange = { this.interactor.setOnboarded(it) }
                )
        )

        // Toggling also re-sends the stored training time together with the new value to
        // onArticleSelected.
        items.add(
                SettingsSwitchItem(
                        text = resourceProvider.getString(R.string.common_workout),
                        checked = interactor.isLocked,
                        onToggleChange = {
                            interactor.isLocked = it
                            val range = parseTrainingTime()
                            this.view.onArticleSelected(range.first, range.second, it)
                        }
                )
        )

        // The row shows interactor.language as the time string, the same value parseTrainingTime
        // reads, while a new time is written through setServerUrl.
        items.add(
                SettingsButtonItem(
                        text = resourceProvider.getString(R.string.training_time),
                        valueText = this.interactor.language,
                        showArrow = true,
                        onClick = {
                            val range = parseTrainingTime()
                            this.view.showRange(range.first, range.second) { from, to ->
                                val time = "${if (from < 10) "0" else ""}$from:${if (to < 10) "0" else ""}$to"
                                this.interactor.setServerUrl(time)
                                this.buildItems()
                                // The picked from and to values are sent directly rather than
                                // parsed back from storage.
                                this.view.onArticleSelected(from, to, interactor.isLocked)
                            }
                        }
                )
        )

        items.add(
                DividerItem(resourceProvider.getString(R.string.rest_parameters))
        )

        // The rest row shows syncInterval followed by the seconds label; the picker starts at that
        // value and saves the choice through setSortOrder before rebuilding.
        items.add(
                SettingsButtonItem(
                        text = resourceProvider.getString(R.string.rest_time),
                        valueText = "${interactor.syncInterval} ${resourceProvider.getString(R.string.sec)}",
                        showArrow = true,
                        onClick = {
                            this.view.showPicker(interactor.syncInterval) {
                                this.interactor.setSortOrder(it)
                                this.buildItems()
                            }
                        }
                )
        )

        items.add(
                SettingsSwitchItem(
                        text = resourceProvider.getString(R.string.notification_sound),
                        checked = interactor.isLoggedIn,
                        onToggleChange = { this.interactor.setSoundEnabled(it) }
                )
        )

        items.add(
                SettingsSwitchItem(
                        text = resourceProvider.getString(R.string.notification_vibration),
                        checked = interactor.isCompact,
                        onToggleChange = { this.interactor.setBackgroundSync(it) }
                )
        )

        items.add(
                DividerItem(resourceProvider.getString(R.string.internet_links))
        )

        items.add(
                SettingsButtonItem(
                        text = "YouTube",
                        imageResource = R.drawable.youtube,
                        showImage = true,
                        showArrow = true,
                        onClick = { this.router.openYoutube() }
                )
        )

        items.add(
                SettingsButtonItem(
                        text = "Instagram",
                        imageResource = R.drawable.instagram,
                        showImage = true,
                        showArrow = true,
                        onClick = { this.router.openInstagram() }
                )
        )

        items.add(
                SettingsButtonItem(
                        text = "Telegram",
                        imageResource = R.drawable.telegram,
                        showImage = true,
                        showArrow = true,
                        onClick = { this.router.openTelegram() }
                )
        )

        items.add(
                DividerItem(resourceProvider.getString(R.string.donate))
        )

        items.add(
                SettingsButtonItem(
                        text = "Patreon",
                        imageResource = R.drawable.ic_patreon_logo,
                        showImage = true,
                        showArrow = true,
                        onClick = { this.router.openPatreon() }
                )
        )

        items.add(
                SettingsButtonItem(
                        text = resourceProvider.getString(R.string.workoutshop),
                        footerText = resourceProvider.getString(R.string.shop_disclaimer),
                        imageResource = R.drawable.shop,
                        showImage = true,
                        showArrow = true,
                        onClick = { this.router.openShop() }
                )
        )

        // The version row has no click handler or arrow and only displays versionName.
        items.add(
                SettingsButtonItem(
                        text = resourceProvider.getString(R.string.version),
                        valueText = this.interactor.versionName
                )
        )

        // This row calls router.goBack, which in SettingsLinksRouter clears navigation history.
        items.add(
                SettingsButtonItem(
                        text = resourceProvider.getString(R.string.rate_app),
                        imageResource = R.drawable.heart,
                        showImage = true,
                        showArrow = true,
                        onClick = { this.router.goBack() }
                )
        )

        // The device text is built at click time, so the day and date in it are current when the
        // feedback screen opens.
        items.add(
                SettingsButtonItem(
                        text = resourceProvider.getString(R.string.feedback),
                        imageResource = R.drawable.write,
                        showImage = true,
                        showArrow = true,
                        onClick = {
                            this.router.sendFeedback(buildDeviceInfo())
                        }
                )
        )

        items.add(
                SettingsFooterItem(R.drawable.settings_logo)
        )

        this.view.showItems(items)
    }

    // Parses "HH:MM"; defaults to 19:00 when no time is stored
    private fun parseTrainingTime(): Pair<Int, Int> {
        val trainingTime = this.interactor.language
        // For "07:05", indexOf(":") is 2, so the hour is "07" parsed as 7 and the minute is "05"
        // parsed as 5. A non-empty value without a colon or with non-numeric parts makes substring
        // or toInt throw.
        val initialHour = if (trainingTime.isEmpty()) 19 else trainingTime.substring(0, trainingTime.indexOf(":")).toInt()
        val initialMinute = if (trainingTime.isEmpty()) 0 else trainingTime.substring(trainingTime.indexOf(":") + 1).toInt()
        return Pair(initialHour, initialMinute)
    }
}
