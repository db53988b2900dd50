/*
 * Shows the training diary either as a scrolling list of days or as a calendar, switching between
 * them through the shared MainViewModel. Loaded days go from the view model's days LiveData to the
 * presenter, and come back through showDays, which rebuilds the days list that backs the
 * RecyclerView adapter. A day changed later arrives through showDayDetails, which patches that
 * list and the calendar in place. Tapping a day opens a dialog whose choice goes to the presenter
 * and, for some types, to SessionUpdater. The presenter, event helper and view model are assigned
 * in setupViews and must be set before any callback below uses them.
 */
package com.lorberia.workout100days.screens.activity_main.day

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.activity.types.ActivityType
import app.activity.types.Day
import app.binding.BindingAdapter
import app.binding.BindingBuilder
import com.lorberia.workout100days.R.id as ViewIds
import app.data.stats.SessionUpdater
import app.destination.MainViewModel
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import app.ui.binding.TrainingBaseBinding
import app.network.ConnectivityState
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.day.item.DayItem
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import com.lorberia.workout100days.ui.CalendarView
import com.lorberia.workout100days.ui.DayHeaderView
import com.lorberia.workout100days.ui.TrainingView
import com.lorberia.workout100days.ui.exerciseicon.ArticleDiffCallback

/**
 * Acts as the ScreenView for the injected presenter, so the show methods below are how results
 * reach the screen.
 */
class TrainingsFragment : ArticleBaseFragment(), ScreenView {

    /**
     * Assigned by the ScreenInjector in setupViews; as a lateinit field, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ScreenDataListener

    /**
     * Receives the day number and chosen type only for the stretching, rest and sick choices in
     * the activity type dialog.
     */
    @Inject
    lateinit var eventHelper: SessionUpdater

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for MainViewModel gets this same instance.
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Kept on the fragment rather than the view, so it survives view recreation; onViewCreated
     * builds it only while it is still null.
     */
    private var adapter: BindingAdapter? = null

    /**
     * Passed by reference to BindingAdapter, so any change here changes what the adapter shows and
     * must be followed by a notify or diff dispatch.
     */
    private val days: MutableList<Any> = mutableListOf()

    /**
     * Holds the connectivity subscription made in onViewCreated so onDestroyView can end it.
     */
    private var connectivityDisposable: Disposable? = null

    /**
     * Does nothing for a null layout; otherwise it clears the container, adds a header, and adds
     * one TrainingView per training only when the day is a training day, so other types get just
     * the header.
     */
    private fun renderDay(layout: LinearLayout?, day: Day) {
        layout?.let {
            it.removeAllViews()
            it.addView(DayHeaderView(day, activity))
            if (day.activityType == ActivityType.TRAINING) {
                day.trainings.forEach { training ->
                    it.addView(
                        TrainingView(
                            training,
                            day.executionType,
                            activity
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns without a dialog when the fragment is not attached to an activity.
     */
    private fun showActivityTypeDialog(day: Day) {
        val activity = activity ?: return
        val activityTypes: Array<out String> = resources.getStringArray(R.array.activityTypes)
        // The fifth activity type is left out for days without an activity type
        val activityTypesFiltered =
            activityTypes.asSequence().filterIndexed { index, _ ->
                !(index == 4 && day.activityType == ActivityType.NONE)
            }.toList()
        val choices = ArrayAdapter(activity, R.layout.selectable_dialog_item, activityTypesFiltered)

        val dialogBuilder = AlertDialog.Builder(activity)

        dialogBuilder.apply {
            setCancelable(true)
            // Item 0 is pre-checked. The tapped position is used directly as an index into
            // ActivityType.values(), so position n selects the n-th declared constant.
            setSingleChoiceItems(choices, 0) { dialog, choiceNumber ->
                presenter.onSwapped(day.dayNumber, choiceNumber)
                // A position past the last enum constant would throw
                // ArrayIndexOutOfBoundsException here, after the presenter has already been told.
                val changedActivityType = ActivityType.values()[choiceNumber]
                when (changedActivityType) {
                    ActivityType.STRETCHING -> {
                        eventHelper.setWorkoutType(
                            day.dayNumber,
                            ActivityType.STRETCHING
                        )
                    }
                    ActivityType.REST -> {
                        eventHelper.setWorkoutType(day.dayNumber, ActivityType.REST)
                    }
                    ActivityType.SICK -> {
                        eventHelper.setWorkoutType(day.dayNumber, ActivityType.SICK)
                    }
                    // TRAINING and NONE reach only the presenter call above and record nothing
                    // through eventHelper.
                    ActivityType.TRAINING -> {
                    }
                    ActivityType.NONE -> {
                    }
                }

                // The dialog closes only after the choice has been passed on.
                dialog.dismiss()
            }
        }

        dialogBuilder.create().show()
    }

    /**
     * Registers one layout per item class, so every entry in days must be a DividerItem or a
     * DayItem.
     */
    private fun setupAdapter() {
        adapter = BindingAdapter(days, 1, true).apply {
            registerItemType(
                DividerItem::class.java,
                BindingBuilder<ViewDataBinding>(R.layout.item_divider, null)
            )
            registerItemType(
                DayItem::class.java,
                BindingBuilder<TrainingBaseBinding>(R.layout.item_day, null).apply {
                    // The activity type dialog opens on a tap only when the bound day reports
                    // isPassed as false; a null day or flag shows nothing.
                    setOnClick {
                        val day = it.binding.getData()
                        if (day?.isPassed == false) {
                            showActivityTypeDialog(day.dayEntity)
                        }
                    }
                    // Runs on every bind. Recycled rows still hold the child views of the day they
                    // showed before, so each branch below rebuilds itemsContainer.
                    setOnBind { holder ->
                        val day = holder.binding.getData()
                        day?.let {
                            val message = "onBind: ${it.dayNumber}"
                            when (it.dayEntity.activityType) {
                                // Rest, stretching and sick days show one TrainingView, and the
                                // nested when picks its image and title.
                                ActivityType.REST, ActivityType.STRETCHING, ActivityType.SICK -> {
                                    holder.binding.itemsContainer.removeAllViews()
                                    val restView = TrainingView(activity)
                                    when (it.dayEntity.activityType) {
                                        ActivityType.STRETCHING -> {
                                            restView.setImageResource(R.drawable.stretch)
                                            restView.setTitle(getString(R.string.activityTypeStretch))
                                        }
                                        ActivityType.REST -> {
                                            restView.setImageResource(R.drawable.rest)
                                            restView.setTitle(getString(R.string.activityTypeRest))
                                        }
                                        ActivityType.SICK -> {
                                            restView.setImageResource(R.drawable.sick)
                                            restView.setTitle(getString(R.string.activityTypeSick))
                                        }
                                        else -> { }
                                    }
                                    holder.binding.itemsContainer.addView(restView)
                                }
                                // Training days are rebuilt by renderDay, which clears the
                                // container itself.
                                ActivityType.TRAINING -> {
                                    renderDay(holder.binding.itemsContainer, it.dayEntity)
                                }
                                else -> {
                                    // Any other type, such as NONE, leaves the row with an empty
                                    // container.
                                    holder.binding.itemsContainer.removeAllViews()
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Disposing before super.onDestroyView stops the connectivity callback from reaching a view
     * that is being torn down.
     */
    override fun onDestroyView() {
        connectivityDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Asks the view model to reload whenever the fragment leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        viewModel.refresh()
    }

    /**
     * requireView throws IllegalStateException if called when the fragment has no view.
     */
    override fun getRootView(): View =
        requireView().findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)

    /**
     * Throws ClassCastException if the host activity is not a ScreenInjector, and
     * NullPointerException through activity!! if the fragment is detached.
     */
    override fun setupViews() {
        (activity as ScreenInjector).inject(this)
        viewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_trainings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Switched to the main thread because the callback changes an ImageView. true shows the
        // active sync icon and false shows the idle one.
        connectivityDisposable = ConnectivityState.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                this@TrainingsFragment.view?.findViewById<ImageView>(ViewIds.progress)?.apply {
                    setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this@TrainingsFragment.resources, if (it) {
                                R.drawable.ic_sync_active
                            } else {
                                R.drawable.ic_sync
                            }, null
                        )
                    )
                }
            })

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated without piling up.
        viewModel.currentDay.observe(viewLifecycleOwner, Observer { currentDay ->
            requireView().findViewById<CalendarView>(ViewIds.calendar_view)?.setCurrentDay(
                currentDay
            )
        })
        viewModel.networkAvailable.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)?.isEnabled = it
        })
        viewModel.refreshing.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)?.isRefreshing = it
        })
        // Days are not rendered here; the presenter gets them, and the list is updated when
        // showDays is called.
        viewModel.days.observe(viewLifecycleOwner, Observer { presenter.onDaysLoaded(it) })

        // The active mode's toggle gets the filled drawable and white text, and the other gets an
        // outline and blue text. For example, true fills the calendar toggle, shows the calendar
        // container, hides the list, and leaves only the list toggle clickable.
        viewModel.calendarView.observe(viewLifecycleOwner, Observer { showCalendarView ->
            if (showCalendarView) {
                requireView().findViewById<TextView>(ViewIds.toggle_calendar)
                    .background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.blue_toggle_start_filled,
                    null
                )
                requireView().findViewById<TextView>(ViewIds.toggle_calendar)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))

                requireView().findViewById<TextView>(ViewIds.toggle_list)
                    .background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.blue_toggle_end,
                    null
                )
                requireView().findViewById<TextView>(ViewIds.toggle_list)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.blue500, null))
            } else {
                requireView().findViewById<TextView>(ViewIds.toggle_calendar)
                    .background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.blue_toggle_start,
                    null
                )
                requireView().findViewById<TextView>(ViewIds.toggle_calendar)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.blue500, null))

                requireView().findViewById<TextView>(ViewIds.toggle_list)
                    .background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.blue_toggle_end_filled,
                    null
                )
                requireView().findViewById<TextView>(ViewIds.toggle_list)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            }
            requireView().findViewById<RecyclerView>(ViewIds.training_days_recycler)?.let {
                it.isVisible = !showCalendarView
            }
            requireView().findViewById<NestedScrollView>(ViewIds.calendar_view_container)?.let {
                it.isVisible = showCalendarView
            }
            // Making the active toggle unclickable means only the other toggle responds, even
            // though both listeners below call the same method.
            requireView().findViewById<TextView>(ViewIds.toggle_calendar).isClickable =
                !showCalendarView
            requireView().findViewById<TextView>(ViewIds.toggle_list).isClickable = showCalendarView
        })

        // toggleCalendarView flips the mode, and the calendarView observer above then redraws both
        // toggles.
        requireView().findViewById<TextView>(ViewIds.toggle_calendar).setOnClickListener {
            viewModel.toggleCalendarView()
        }
        requireView().findViewById<TextView>(ViewIds.toggle_list).setOnClickListener {
            viewModel.toggleCalendarView()
        }

        // Pull to refresh starts a translation download; the spinner itself follows the refreshing
        // LiveData observer.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).setOnRefreshListener {
            viewModel.downloadTranslations()
        }

        requireView().findViewById<RecyclerView>(ViewIds.training_days_recycler)?.apply {
            layoutManager = LinearLayoutManager(activity)
        }

        (activity as? BaseActivity)?.setSupportActionBar(requireView().findViewById(ViewIds.toolbar))

        requireView().findViewById<Toolbar>(ViewIds.toolbar).title =
            getString(R.string.training_diary)

        // A rebuilt view reuses the adapter, along with the days list and the item types
        // registered in it.
        if (adapter == null) {
            setupAdapter()
        }

        requireView().findViewById<RecyclerView>(ViewIds.training_days_recycler).adapter = adapter

        // A calendar tap opens the dialog for any day, whereas list rows open it only when
        // isPassed is false.
        requireView().findViewById<CalendarView>(ViewIds.calendar_view)?.setClickListener(object :
            CalendarView.OnDayClickListener {
            override fun onDayClick(day: Day) {
                showActivityTypeDialog(day)
            }
        })
    }

    /**
     * Finds the first DayItem with the same dayNumber; first throws NoSuchElementException if none
     * is in the list. The match is replaced at its own index, so divider positions stay valid, and
     * the calendar and view model receive the new day entity.
     */
    override fun showDayDetails(day: DayItem) {
        days.filterIsInstance<DayItem>().first { itDay -> itDay.dayNumber == day.dayNumber }
            .let { clickedDay ->
                val index = days.indexOf(clickedDay)
                days[index] = day
                adapter?.notifyItemChanged(index)
                view?.findViewById<CalendarView>(ViewIds.calendar_view)
                    ?.updateDay(day.dayEntity)
                viewModel.updateDay(day.dayEntity)
            }
    }

    /**
     * onConfirm runs only on the positive button; the negative button and cancelling just close
     * the dialog.
     */
    override fun showConfirmDialog(onConfirm: () -> Unit) {
        val activity = activity ?: return
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.apply {
            setCancelable(true)
            setPositiveButton(R.string.deleteTrainingDialogPositiveButton) { _, _ -> onConfirm() }
            setNegativeButton(R.string.deleteTrainingDialogNegativeButton) { dialog, _ -> dialog.dismiss() }
            setTitle(R.string.deleteTrainingDialogTitle)
        }

        val dialog = dialogBuilder.create()
        // The buttons are recoloured in the show listener, because getButton returns them only
        // once the dialog has been created and shown.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.deleteTrainingColor
                )
            )
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(activity, R.color.green600))
        }
        dialog.show()
    }

    /**
     * The calendar gets the raw day list, while the RecyclerView gets it with dividers added.
     */
    override fun showDays(loadedDays: List<DayItem>) {
        view?.findViewById<CalendarView>(ViewIds.calendar_view)?.setData(loadedDays)

        // toList makes a copy of the current rows before the shared list is cleared, giving
        // DiffUtil an old list to compare against.
        val mutableListOfDays = days.toList()

        days.clear()

        loadedDays.forEach {
            // A divider labelled with the day number goes before each day whose number is a
            // multiple of 7. Days 1 to 14, for example, become 16 rows, with dividers before days
            // 7 and 14.
            if (it.dayNumber % 7 == 0) {
                days.add(DividerItem("${it.dayNumber}", true))
            }
            days.add(it)
        }

        // The diff is computed on the calling thread, and the row changes it finds are sent to the
        // adapter, which already reads the rebuilt days list.
        adapter?.let {
            DiffUtil.calculateDiff(ArticleDiffCallback(mutableListOfDays, days)).dispatchUpdatesTo(it)
        }
    }
}
