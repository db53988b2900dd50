/*
 * Runs the settings screen: it shows a list of settings items that is pushed in from outside, and
 * it opens the dialogs the caller asks for. Those dialogs are a rest-timer picker, a time picker,
 * a language chooser, a current-day picker, and confirmations for logout and clear-all. Each
 * dialog hands its result back through the callback it was given, except the language chooser,
 * which applies its choice itself. setupViews must inject the presenter before setOnSelect or the
 * clear-all button use it, and onViewCreated must build the adapter before showItems runs.
 */
package com.lorberia.workout100days.screens.activity_main.presenter

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingAdapter
import app.binding.StableIdProvider
import app.data.stats.LocaleManager
import com.lorberia.workout100days.R.id as ViewIds
import app.ui.base.ArticleBaseFragment
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsButtonItem
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsFooterItem
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsSwitchItem
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsUserProfileItem
import javax.inject.Inject

class SettingsFragment : ArticleBaseFragment(), ActivityView {
    /**
     * The adapter holds this same list object, so showItems changes its contents in place instead
     * of swapping the reference.
     */
    private val items: MutableList<StableIdProvider> = mutableListOf()
    /**
     * Set in onViewCreated; calling showItems before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BindingAdapter
    /**
     * Filled in by setupViews; read for the current day count and called by the clear-all
     * confirmation.
     */
    @Inject lateinit var presenter: CounterSource

    /**
     * Wraps the library number picker so the confirmed value goes straight to the caller's
     * callback.
     */
    private class RestTimerDialog(
        context: Context,
        title: String,
        value: Int,
        min: Int,
        max: Int,
        step: Int,
        private val onSelect: (Int) -> Unit
    ) : app.ui.dialog.NumberPickerDialog(
        context, title, value, min, max, step
    ) {
        override fun onValueConfirmed(value: Int) {
            Log.w("myLogs", "rest seconds selected value = $value")
            onSelect(value)
        }
    }

    /**
     * Forwards the confirmed day to the caller's callback and does nothing else.
     */
    private class CurrentDayDialog(
        context: Context,
        title: String,
        day: Int,
        private val onSelect: (Int) -> Unit
    ) : app.ui.dialog.DayPickerDialog(context, title, day) {
        override fun onDayConfirmed(day: Int) {
            onSelect(day)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? app.ui.base.BaseActivity)?.setSupportActionBar(
            requireView().findViewById(ViewIds.toolbar)
        )
        requireView().findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar).title =
            getString(R.string.common_settings)
        // Each item class gets its own layout, so the adapter chooses a row's layout from the
        // class of that row's item.
        adapter = BindingAdapter(items, 1, true).apply {
            registerItemType(SettingsUserProfileItem::class.java, app.binding.BindingBuilder<ViewDataBinding>(R.layout.item_settings_user_profile, null))
            registerItemType(DividerItem::class.java, app.binding.BindingBuilder<ViewDataBinding>(R.layout.item_divider, null))
            registerItemType(SettingsButtonItem::class.java, app.binding.BindingBuilder<ViewDataBinding>(R.layout.item_settings_button, null))
            registerItemType(SettingsSwitchItem::class.java, app.binding.BindingBuilder<ViewDataBinding>(R.layout.item_settings_switch, null))
            registerItemType(SettingsFooterItem::class.java, app.binding.BindingBuilder<ViewDataBinding>(R.layout.item_settings_footer, null))
            attachTo(requireView().findViewById<RecyclerView>(ViewIds.settingsRecyclerView))
        }
        requireView().findViewById<RecyclerView>(ViewIds.settingsRecyclerView)?.layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.settingsRecyclerView)?.addItemDecoration(
            androidx.recyclerview.widget.DividerItemDecoration(activity, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        )
        // Disable item animations
        requireView().findViewById<RecyclerView>(ViewIds.settingsRecyclerView)?.itemAnimator = null
    }

    /**
     * Replaces the whole list and rebinds every row; an empty list leaves the screen blank.
     */
    override fun showItems(items: List<StableIdProvider>) {
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Offers 15 to 180 seconds in steps of 5, starting at the given value, for example 60. With no
     * host activity nothing is shown and onSelect never runs.
     */
    override fun showPicker(value: Int, onSelect: (Int) -> Unit) {
        activity?.let {
            RestTimerDialog(
                context = it,
                title = getString(R.string.timer),
                value = value,
                min = 15,
                max = 180,
                step = 5,
                onSelect = onSelect
            ).show()
        }
    }

    /**
     * Posts the dialog to the UI thread, so a background thread may call this. If the fragment is
     * detached it returns before posting anything.
     */
    override fun showRange(hour: Int, minute: Int, onSelect: (Int, Int) -> Unit) {
        val hostActivity = activity ?: return
        hostActivity.runOnUiThread {
            // The stored hour is already 0-23, as the 24-hour picker gives it back.
            TimePickerDialog(
                hostActivity,
                { _, hour_, minute_ ->
                    onSelect(hour_, minute_)
                },
                hour,
                minute,
                true
            ).show()
        }
    }

    /**
     * Shows the language chooser, whose labels come from entries_lang. Row 0 is always the one
     * preselected, whatever language is saved.
     */
    override fun hideProgress() {
        activity?.let {
            val languages = resources.getStringArray(R.array.entries_lang)
            val languageAdapter = ArrayAdapter(
                it, R.layout.selectable_dialog_item, languages
            )

            val builder = AlertDialog.Builder(it)
            builder.setCancelable(true)

            builder.setSingleChoiceItems(
                languageAdapter, 0
            ) { dialog, which ->
                val languageCode = when (which) {
                    1 -> "en"
                    2 -> "ru"
                    else -> "default"
                }
                // Saves the choice, emits true on the shared subject, then recreates the activity
                // so the new locale takes effect.
                app.data.stats.LocaleManager.setLanguage(it, languageCode)
                app.network.NetworkSubjects.stateSubject.onNext(true)
                it.recreate()
                dialog.dismiss()
            }
            val langDialog = builder.create()
            langDialog.show()
        }
    }

    /**
     * The picker opens on presenter.getCount(), so the presenter must already be injected.
     */
    override fun setOnSelect(onSelect: Function1<Int, Unit>) {
        activity?.let { CurrentDayDialog(it, getString(R.string.settings_current_day), presenter.getCount(), onSelect).show() }
    }

    override fun getTitle(): String {
        val languages = resources.getStringArray(R.array.entries_lang)
        // A saved "ru" gives languages[2]; an unknown or missing code falls back to languages[0].
        // The !! throws if the fragment is not attached.
        return when (LocaleManager.getSavedLocale(context!!)) {
            "en" -> languages[1]
            "ru" -> languages[2]
            else -> languages[0]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * onConfirm runs only on the positive button; the negative button just closes the dialog.
     */
    override fun runWhenReady(onConfirm: () -> Unit) {
        activity?.let {
            // Show alert dialog
            AlertDialog.Builder(it).apply {
                // Set title
                setTitle(R.string.dialogLogoutTitle)

                // Set description
                setMessage(R.string.dialogLogoutMessage)

                // Set what would happen when positive button is clicked
                setPositiveButton(R.string.dialogLogoutPositiveButton) { _, _ ->
                    onConfirm()
                }

                // Set what would happen when negative button is clicked
                setNegativeButton(R.string.dialogLogoutNegativeButton) { dialog, _ ->
                    dialog.dismiss()
                }
            }.create().apply {
                // getButton returns null until the dialog is shown, so the colors are set in the
                // show listener. Cancel is green and confirm uses the delete color.
                setOnShowListener { _ ->
                    // Set negative button color
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(it, R.color.green600)
                    )

                    // Set positive button color
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(it, R.color.deleteTrainingColor)
                    )

                }
            }.show()
        }
    }

    /**
     * A confirmed clear-all calls presenter.reset() directly and has no callback of its own.
     */
    override fun refreshScreen() {
        activity?.let {
            // Show alert dialog
            AlertDialog.Builder(it).apply {
                // Set title
                setTitle(R.string.clearAllTitle)

                // Set description
                setMessage(R.string.clearAllMessage)

                // Set what would happen when positive button is clicked
                setPositiveButton(R.string.clearAllButtonClear) { _, _ ->
                    presenter.reset()
                }

                // Set what would happen when negative button is clicked
                setNegativeButton(R.string.clearAllButtonCancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }.create().apply {
                // Colors the buttons the same way as the logout dialog, and for the same reason.
                setOnShowListener { _ ->
                    // Set negative button color
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(it, R.color.green600)
                    )

                    // Set positive button color
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(it, R.color.deleteTrainingColor)
                    )

                }
            }.show()
        }

    }

    /**
     * Container used for snackbars; this is null before the view exists.
     */
    override fun getRootView(): View? =
        view?.findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)

    /**
     * The host activity must implement PresenterInjector, otherwise the cast throws. This must run
     * before anything reads presenter.
     */
    override fun setupViews() {
        // DI: inject presenter into this fragment
        (activity as PresenterInjector).inject(this)
    }
}
