/*
 * Shows one day's trainings in a RecyclerView and forwards button and row clicks to the injected
 * presenter. The presenter answers through the EditorListView methods below, which toggle panels,
 * buttons, toggle states and the list contents. setupViews must run first, because it fills the
 * lateinit presenter, eventHelper and activity-scoped view model that onViewCreated's listeners
 * and bind callbacks read. onViewCreated then builds the adapter over the shared items list, which
 * showTrainings later refills in place. The day number comes from the arguments built by
 * createArguments, and doNotShowDialogs is carried across recreation through onSaveInstanceState.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorberia.workout100days.R.id as ViewIds
import app.data.stats.SessionUpdater
import app.ui.binding.EditTrainingItemBinding
import app.ui.binding.TrainingCountBinding
import app.activity.types.ActivityType
import app.ui.base.ArticleBaseFragment
import app.destination.EditTrainingViewModel
import app.binding.BindingAdapter
import app.binding.BindingBuilder
import app.binding.StableIdProvider
import androidx.core.view.isVisible
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_edit_training.items2.CircleRowEditableItem
import com.lorberia.workout100days.screens.activity_edit_training.items2.TrainingRowEditableItem
import timber.log.Timber
import javax.inject.Inject

class TrainingsPreviewFragment : ArticleBaseFragment(), EditorListView {

    /* Presenter which manages this view */
    @Inject lateinit var presenter: TrainingEditView
    /**
     * Records the workout type and notes against a day number.
     */
    @Inject lateinit var eventHelper: SessionUpdater

    private lateinit var viewModel: EditTrainingViewModel
    private lateinit var adapter: BindingAdapter
    /**
     * The adapter holds this exact list, so showTrainings clears and refills it rather than
     * replacing the reference.
     */
    private val items: MutableList<StableIdProvider> = mutableListOf()
    /* day number from the fragment arguments */
    private var dayNumber: Int? = null
    /**
     * Set to true when the user starts or continues a training or opens the count from the toolbar
     * menu, and exposed through isEditEnabled. Restores OR into it, so once true it stays true for
     * the fragment's life.
     */
    private var doNotShowDialogs: Boolean = false

    override fun isEditEnabled(): Boolean {
        return doNotShowDialogs
    }

    /**
     * Snackbar container; null before the view is created or after it is destroyed.
     */
    override fun getRootView(): View? {
        return view?.findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)
    }

    override fun setupViews() {
        (activity as TrainingEditFragmentInjector).inject(this)
        // Scoping to the activity shares this view model with anything else in that activity;
        // activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(EditTrainingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trainings_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts hidden; setEmptyVisible later decides which of the two button layouts shows.
        view.findViewById<LinearLayout>(ViewIds.layoutButtonsTrainingPassed).visibility = View.GONE

        // Bundle.getInt yields 0 when the key is missing, so dayNumber is null only when there are
        // no arguments at all.
        dayNumber = arguments?.getInt(KEY_DAY_NUMBER)
        // On a first creation savedInstanceState is null, so the comparison gives false and the
        // flag keeps its in-memory value.
        doNotShowDialogs = doNotShowDialogs || savedInstanceState?.getBoolean(KEY_DIALOG) == true
        Timber.d("onViewCreated - doNotShowDialogs: $doNotShowDialogs")

        val newAdapter = BindingAdapter(items, 1, true)
        newAdapter.registerItemType(TrainingRowEditableItem::class.java,
                BindingBuilder<TrainingCountBinding>(R.layout.item_training_row_editable, null).apply {
                    setOnBind { holder ->
                        val binding = holder.binding
                        val item = binding.viewModel

                        // A click is ignored when the binding has no view model; otherwise the
                        // adapter position indexes the row for the presenter.
                        binding.reduceButton.setOnClickListener { item?.let {
                            // NO_POSITION means the holder is being removed or its layout is
                            // pending, so the click is dropped rather than passing -1.
                            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                            presenter.showDuration(holder.adapterPosition)
                        } }

                        binding.increaseButton.setOnClickListener { item?.let {
                            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                            presenter.showRepetitions(holder.adapterPosition)
                        } }
                    }
                })

        newAdapter.registerItemType(CircleRowEditableItem::class.java,
                BindingBuilder<EditTrainingItemBinding>(R.layout.item_circle_row_editable, null).apply {
                    setOnBind { holder ->
                        val binding = holder.binding

                        // Read once per bind and captured by both listeners, so flipping the
                        // switch later only affects rows after they rebind.
                        val hasSwitchEnabled = viewModel.switchEnabled.value == true
                        // The icon is enabled if the day is passed or the switch is on; with
                        // dayPassed false and the switch off it stays disabled.
                        binding.arrowIcon.isEnabled = binding.viewModel?.dayPassed == true || hasSwitchEnabled
                        binding.arrowIcon.setOnClickListener {
                            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                            presenter.setSaveEnabled(hasSwitchEnabled)
                        }
                        binding.checkIcon.isEnabled = binding.viewModel?.dayPassed == true || hasSwitchEnabled
                        binding.checkIcon.setOnClickListener {
                            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                            presenter.setDeleteEnabled(hasSwitchEnabled)
                        }
                    }
                })

        newAdapter.attachTo(view.findViewById(ViewIds.trainingsRecyclerView))
        adapter = newAdapter
        // The same RecyclerView is looked up again for each setting; without a layout manager it
        // would show no rows.
        view.findViewById<RecyclerView>(ViewIds.trainingsRecyclerView)?.layoutManager = LinearLayoutManager(activity)
        // With no animator, the full notifyDataSetChanged in showTrainings redraws rows without
        // change animations.
        view.findViewById<RecyclerView>(ViewIds.trainingsRecyclerView)?.itemAnimator = null
        view.findViewById<RecyclerView>(ViewIds.trainingsRecyclerView)?.addItemDecoration(
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // Start and continue act the same: they raise the dialog flag and then ask for the rest
        // time of this day.
        view.findViewById<Button>(ViewIds.buttonStartTraining)?.setOnClickListener {
            dayNumber?.let { number ->
                doNotShowDialogs = true
                presenter.showRestTime(number)
            }
        }

        view.findViewById<Button>(ViewIds.buttonContinueTraining)?.setOnClickListener {
            dayNumber?.let { number ->
                doNotShowDialogs = true
                presenter.showRestTime(number)
            }
        }

        // Both save buttons request the set number and then tag the day as a TRAINING workout;
        // nothing happens while dayNumber is null.
        view.findViewById<Button>(ViewIds.buttonSaveTrainingPassed)?.setOnClickListener {
            dayNumber?.let { number ->
                presenter.showSetNumber(number)
                eventHelper.setWorkoutType(number, ActivityType.TRAINING)
            }

        }

        view.findViewById<Button>(ViewIds.buttonJustSaveTraining)?.setOnClickListener {
            dayNumber?.let { number ->
                presenter.showSetNumber(number)
                eventHelper.setWorkoutType(number, ActivityType.TRAINING)
            }
        }

        // Each segment of the toggle row calls a different presenter method.
        view.findViewById<TextView>(ViewIds.toggleCircles)?.setOnClickListener { presenter.hideProgress() }
        view.findViewById<TextView>(ViewIds.toggleApproaches)?.setOnClickListener { presenter.showError() }
        view.findViewById<TextView>(ViewIds.toggleTurbo)?.setOnClickListener { presenter.finishScreen() }

        view.findViewById<ImageView>(ViewIds.toolbar_back).setOnClickListener { presenter.showProgress() }
        view.findViewById<ImageView>(ViewIds.toolbar_menu).setOnClickListener {
            dayNumber?.let { number ->
                doNotShowDialogs = true
                presenter.showTrainingCount(number)
            }
        }

        // Runs last, after the listeners are wired, and writes a note only when the day number is
        // known.
        showRepeatCountHint()
    }

    override fun setTrainingsVisible(visible: Boolean) {
        view?.findViewById<ImageView>(ViewIds.toolbar_menu)?.let { it.isVisible = visible }
    }

    /**
     * Exactly one of the two layouts shows: true shows the passed-buttons layout, false shows the
     * not-passed one.
     */
    override fun setEmptyVisible(visible: Boolean) {
        view?.findViewById<LinearLayout>(ViewIds.layoutButtonsTrainingNotPassed)?.visibility =
                if (visible) View.GONE else View.VISIBLE
        view?.findViewById<LinearLayout>(ViewIds.layoutButtonsTrainingPassed)?.visibility =
                if (visible) View.VISIBLE else View.GONE
    }

    override fun showSetCount(count: Int) {
        viewModel.selectDay(count)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same arguments and saved state as onViewCreated, so the fields are set before
        // a view exists; because of the OR, reading twice changes nothing.
        dayNumber = arguments?.getInt(KEY_DAY_NUMBER)
        doNotShowDialogs = doNotShowDialogs || savedInstanceState?.getBoolean(KEY_DIALOG) == true
        Timber.d("onCreate - doNotShowDialogs: $doNotShowDialogs")
    }

    override fun showTrainings(trainings: List<StableIdProvider>) {
        items.clear()
        items.addAll(trainings)
        // Requires onViewCreated to have run, since adapter is lateinit and would throw before
        // then.
        adapter.notifyDataSetChanged()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // The approaches toggle uses the middle drawable only while turbo is visible and the right
        // drawable while turbo is gone.
        if (enabled) {
            view?.findViewById<TextView>(ViewIds.toggleTurbo)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(ViewIds.toggleApproaches)?.setBackgroundResource(R.drawable.dark_toggle_middle)
        } else {
            view?.findViewById<TextView>(ViewIds.toggleTurbo)?.visibility = View.GONE
            view?.findViewById<TextView>(ViewIds.toggleApproaches)?.setBackgroundResource(R.drawable.dark_toggle_right)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate and onViewCreated under the same key.
        outState.putBoolean(KEY_DIALOG, doNotShowDialogs)
        Timber.d("onSaveInstanceState - doNotShowDialogs: $doNotShowDialogs")
    }

    /**
     * Show or hide the continue training button
     */
    override fun setProgressVisible(visible: Boolean) {
        view?.findViewById<Button>(ViewIds.buttonContinueTraining)?.visibility =
                if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The day number from the arguments, or null when none were given.
     */
    override fun getSelectedId(): Int? {
        return dayNumber
    }

    /**
     * Show or hide the toggle panel; it stays visible while the switch is enabled
     */
    override fun setDeleteVisible(visible: Boolean) {
        view?.findViewById<LinearLayout>(ViewIds.togglePanel)?.let {
            // Hidden only when visible is false and the shared switch is not on.
            it.visibility = if (visible) View.VISIBLE else if (viewModel.switchEnabled.value == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * hideKeyboard, showNoTrainings and clearFields each activate exactly one toggle: approaches,
     * turbo and circles in turn.
     */
    public override fun hideKeyboard() {
        view?.findViewById<TextView>(ViewIds.toggleCircles)?.isActivated = false
        view?.findViewById<TextView>(ViewIds.toggleApproaches)?.isActivated = true
        view?.findViewById<TextView>(ViewIds.toggleTurbo)?.isActivated = false
    }

    override fun showNoTrainings() {
        view?.findViewById<TextView>(ViewIds.toggleCircles)?.isActivated = false
        view?.findViewById<TextView>(ViewIds.toggleApproaches)?.isActivated = false
        view?.findViewById<TextView>(ViewIds.toggleTurbo)?.isActivated = true
    }

    override fun clearFields() {
        view?.findViewById<TextView>(ViewIds.toggleCircles)?.isActivated = true
        view?.findViewById<TextView>(ViewIds.toggleApproaches)?.isActivated = false
        view?.findViewById<TextView>(ViewIds.toggleTurbo)?.isActivated = false
    }

    /**
     * Show a hint dialog with an option to open the article
     */
    override fun finishEditing() {
        // Nothing is shown while the fragment is detached; the neutral button calls
        // presenter.clearInput and the positive one only dismisses.
        activity?.let { activity ->
            AlertDialog
                    .Builder(activity)
                    .setTitle(getString(R.string.preview_hint))
                    .setMessage(getString(R.string.increaseExerciseCount))
                    .setNeutralButton(getString(R.string.open_article), DialogInterface.OnClickListener { _, _ ->
                        presenter.clearInput()
                    })
                    .setPositiveButton(getString(R.string.day_hint_button), DismissClickListener)
                    .create().apply {
                        // The listener is attached before show() so it fires for this showing and
                        // colors both buttons.
                        setOnShowListener(ButtonColorListener(this, activity))
                        show()
                    }
        }
    }

    companion object {
        /**
         * Shared by createArguments and the two readers of dayNumber; KEY_DIALOG stays private to
         * the saved state.
         */
        const val KEY_DAY_NUMBER = "TrainingsPreview_dayNumber"
        private const val KEY_DIALOG = "dialog_key"

        /**
         * For example, createArguments(5) gives a bundle whose day number 5 becomes dayNumber when
         * onCreate reads it.
         */
        fun createArguments(moduleDay: Int) = Bundle().apply {
            putInt(KEY_DAY_NUMBER, moduleDay)
        }

    }

    private fun showRepeatCountHint() {
        // Stores a fixed note text against the current day.
        dayNumber?.let { eventHelper.setNotes(it, "Настройка количества повторений") }
    }
}
