/*
 * Builds the home screen of the workout app. It wires each button to a presenter call, and for
 * stretch, rest and sick it also records the chosen activity type through the session updater,
 * keyed by the current day. The presenter calls back into the MainView methods, which show or hide
 * cards, fill the training list and animate the flip digits for day progress. Data reaches the
 * presenter through the shared view model: each update of its days list hands the last day to
 * bindDay. Connectivity is watched from view creation until the view is destroyed, and onStart
 * asks the view model to refresh.
 */
package com.lorberia.workout100days.screens.activity_main.days

import android.animation.LayoutTransition
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.data.stats.SessionUpdater
import content.model.Article
import app.activity.types.ActivityType
import app.activity.types.Day
import app.activity.types.Training
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import app.destination.MainViewModel
import app.databinding.core.utils.ImageUtils.DrawableTinter
import app.network.ConnectivityState
import com.lorberia.workout100days.R
import com.lorberia.workout100days.ui.DayHeaderView
import com.lorberia.workout100days.ui.TrainingView
import com.lorberia.workout100days.ui.flip.TabDigitView
import com.github.jinatonic.confetti.CommonConfetti
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class HomeFragment : ArticleBaseFragment(), MainView {

    @Inject
    lateinit var presenter: MainContract

    @Inject
    lateinit var eventHelper: SessionUpdater

    /**
     * Day number last passed to showDay; it stays null until then, and the type buttons send 0
     * while it is null.
     */
    private var day: Int? = null
    override fun getCurrentDay() = day
    /**
     * Returns null once the fragment has no view, because the lookup goes through the nullable
     * view.
     */
    override fun getRootView() = view?.findViewById<CoordinatorLayout>(R.id.confettiContainer)
    companion object

    /**
     * Because it is taken from the activity's provider, every fragment of the same activity that
     * asks for MainViewModel gets this one instance.
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Kept so that onDestroyView can stop the connectivity stream, which otherwise would keep
     * touching a view that is gone.
     */
    private var connectivityDisposable: Disposable? = null

    /**
     * Injects presenter and eventHelper before either is used. It then obtains the view model; the
     * non-null assertion throws if the fragment is not attached to an activity.
     */
    override fun setupViews() {
        (activity as ActivityInjector).inject(this)
        viewModel = ViewModelProviders
            .of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is switched to the main thread because it replaces a drawable on a view. The
        // view is looked up on every emission, so emissions after the view is gone do nothing.
        connectivityDisposable = ConnectivityState.stateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    this@HomeFragment.view?.findViewById<ImageView?>(R.id.progress)?.apply {
                        setImageDrawable(
                            ResourcesCompat.getDrawable(
                                this@HomeFragment.resources,
                                when {
                                    // A true state shows the active sync icon, and false shows the
                                    // idle one.
                                    it -> R.drawable.ic_sync_active
                                    else -> R.drawable.ic_sync
                                },
                                null
                            )
                        )
                    }
                }
            )

        (activity as? BaseActivity)?.setSupportActionBar(requireView().findViewById(R.id.toolbar))

        requireView().findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.main_page)

        // Each drawable is loaded from the view's context and passed through DrawableTinter before
        // it is set on its ImageView below.
        val ic_pullups = ContextCompat.getDrawable(view.context, R.drawable.pullups_button)
        val ic_stretch = ContextCompat.getDrawable(view.context, R.drawable.stretch_button)
        val ic_rest = ContextCompat.getDrawable(view.context, R.drawable.rest_button)
        val ic_sick = ContextCompat.getDrawable(view.context, R.drawable.sick_button)

        requireView().findViewById<Button?>(R.id.buttonLogin)?.apply {
            setOnClickListener {
                presenter.openSettings()
            }
        }

        requireView().findViewById<Button?>(R.id.buttonRegister)?.apply {
            setOnClickListener {
                presenter.openArticles()
            }
        }

        requireView().findViewById<ImageView?>(R.id.imageTraining)?.apply {
            setImageDrawable(DrawableTinter.tint(ic_pullups))
        }

        requireView().findViewById<ImageView?>(R.id.imageStretching)?.apply {
            setImageDrawable(DrawableTinter.tint(ic_stretch))
        }

        requireView().findViewById<ImageView?>(R.id.imageRest)?.apply {
            setImageDrawable(DrawableTinter.tint(ic_rest))
        }

        requireView().findViewById<ImageView?>(R.id.imageSick)?.apply {
            setImageDrawable(DrawableTinter.tint(ic_sick))
        }

        requireView().findViewById<FrameLayout?>(R.id.buttonTraining)?.apply {
            setOnClickListener {
                presenter.openDay()
            }
        }

        requireView().findViewById<FrameLayout?>(R.id.buttonStretch)?.apply {
            setOnClickListener {
                presenter.startStretching()
                // If showDay has not run yet, currentDay is null and the event is recorded for day
                // 0.
                eventHelper.setWorkoutType(currentDay ?: 0, ActivityType.STRETCHING)
            }
        }

        requireView().findViewById<FrameLayout?>(R.id.buttonRest)?.apply {
            setOnClickListener {
                presenter.startRest()
                eventHelper.setWorkoutType(currentDay ?: 0, ActivityType.REST)
            }
        }

        requireView().findViewById<FrameLayout?>(R.id.buttonSick)?.apply {
            setOnClickListener {
                presenter.startSick()
                eventHelper.setWorkoutType(currentDay ?: 0, ActivityType.SICK)
            }
        }

        requireView().findViewById<TextView?>(R.id.editTraining)?.apply {
            setOnClickListener {
                presenter.resetDay()
            }
        }

        requireView().findViewById<TextView?>(R.id.deleteTraining)?.apply {
            setOnClickListener {
                // The day is deleted only when the user confirms with the positive button of the
                // dialog.
                showDeleteDialog {
                    presenter.deleteDay()
                }
            }
        }

        // LayoutTransition.enableTransitionType exists from API 16 on. The safe calls also skip
        // layouts that have no layout transition.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            requireView().findViewById<RelativeLayout?>(R.id.articleTitleBackground)?.layoutTransition?.apply {
                // CHANGING animates children whose size changes without being added or removed,
                // such as text that grows.
                enableTransitionType(LayoutTransition.CHANGING)
            }
            requireView().findViewById<CardView?>(R.id.trainingCardView)?.layoutTransition?.apply {
                enableTransitionType(
                    LayoutTransition.CHANGING
                )
            }
        }

        requireView().findViewById<CardView?>(R.id.articleCardView)?.setOnClickListener {
            presenter.onDayClick()
        }

        requireView().findViewById<RelativeLayout?>(R.id.congratsRateApp)?.setOnClickListener {
            presenter.openSchedule()
        }

        requireView().findViewById<RelativeLayout?>(R.id.fillTrainingResults)?.setOnClickListener {
            presenter.openWorkoutScreen()
        }

        // The login card shows only while the network is reported as unavailable.
        viewModel.networkAvailable.observe(viewLifecycleOwner, Observer { available ->
            requireView().findViewById<View>(R.id.loginCardView).visibility =
                when {
                    !available -> View.VISIBLE
                    else -> View.GONE
                }
        })

        viewModel.days.observe(viewLifecycleOwner, Observer { days ->
            days.forEach {
                "day: $it"
            }
            // Only the last day is bound. An empty list makes last() throw NoSuchElementException.
            presenter.bindDay(days.last())
        })
    }

    /**
     * Rains confetti over the coordinator layout for 3000 ms, using five colours from the app
     * resources.
     */
    override fun showCalendar() {
        activity?.let { activity ->
            val colors = intArrayOf(
                ContextCompat.getColor(activity, R.color.confettiYellow),
                ContextCompat.getColor(activity, R.color.confettiRed),
                ContextCompat.getColor(activity, R.color.confettiGreen),
                ContextCompat.getColor(activity, R.color.confettiBlue),
                ContextCompat.getColor(activity, R.color.confettiPurple)
            )

            val container = view?.findViewById<CoordinatorLayout>(R.id.confettiContainer)
            // Leaves the whole method when the view or its container is missing, so no confetti is
            // started.
            val root = container ?: return

            CommonConfetti.rainingConfetti(root, colors).stream(3000L)
        }
    }

    /**
     * Sets the article title, then loads the article's image from assets using the day number in
     * the article.
     */
    override fun showPlan(article: Article) {
        view?.findViewById<TextView?>(R.id.articleTitle)?.setText(article.title)
        loadArticleImage(article.day)
    }

    /**
     * Replaces every item in the training container with a single stretching entry. Any exception,
     * such as requireView failing after the view is gone, is printed and not thrown on.
     */
    override fun dismissDialogs() {
        try {
            TrainingView(activity).apply {
                setImageResource(R.drawable.stretch)
                setTitle(getString(R.string.activityTypeStretch))
            }.let {
                requireView().findViewById<LinearLayout>(R.id.trainingItemsContainer).apply {
                    removeAllViews()
                    addView(it)
                }
            }
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

    /**
     * The two cards are mutually exclusive: enabled shows the congratulations card and hides the
     * current-day card. The three flip digits get equal start and target values, so they show 1, 0
     * and 0 without animating.
     */
    override fun setSwipeEnabled(enabled: Boolean) {
        view?.findViewById<CardView?>(R.id.congratsCardView)?.visibility =
            if (enabled) View.VISIBLE else View.GONE

        view?.findViewById<CardView?>(R.id.currentDayCardView)?.visibility =
            if (enabled) View.GONE else View.VISIBLE

        view?.findViewById<TabDigitView?>(R.id.tabDigitCongrats1)?.apply {
            setValueStart(1)
            setValueMoveTo(1)
        }
        view?.findViewById<TabDigitView?>(R.id.tabDigitCongrats2)?.apply {
            setValueStart(0)
            setValueMoveTo(0)
        }
        view?.findViewById<TabDigitView?>(R.id.tabDigitCongrats3)?.apply {
            setValueStart(0)
            setValueMoveTo(0)
        }
    }

    /**
     * Same pattern as dismissDialogs, except that the single entry shows rest.
     */
    override fun showError() {
        try {
            TrainingView(activity).apply {
                setImageResource(R.drawable.rest)
                setTitle(getString(R.string.activityTypeRest))
            }.let {
                requireView().findViewById<LinearLayout>(R.id.trainingItemsContainer).apply {
                    removeAllViews()
                    addView(it)
                }
            }
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

    /**
     * Same pattern again, except that the single entry shows sick.
     */
    override fun showLoading() {
        try {
            TrainingView(activity).apply {
                setImageResource(R.drawable.sick)
                setTitle(getString(R.string.activityTypeSick))
            }.let {
                requireView().findViewById<LinearLayout>(R.id.trainingItemsContainer).apply {
                    removeAllViews()
                    addView(it)
                }
            }
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

    /**
     * Hands the day to the view model instead of drawing it here.
     */
    override fun showTraining(day: Day) {
        viewModel.updateDay(day)
    }

    override fun showMessage2(text: String) {
        view?.findViewById<TextView?>(R.id.trainingHeaderDay)?.text = text
    }

    /**
     * Stores the day for the type buttons and records it as a note.
     */
    override fun showDay(dayNumber: Int) {
        day = dayNumber
        trackDay(dayNumber)
    }

    /**
     * Runs on the UI thread because it changes layout params and starts view animations. Digits 0
     * to 2 show the day number and digits 3 and 4 show the days remaining; each digit starts at
     * the value for current and, when past differs, flips to the value for past. Example:
     * totalDays 100, current 42, past 43 gives remaining 58 then 57, so the digits start at 4, 2,
     * 5, 8 and flip to 4, 3, 5, 7.
     */
    override fun showDayProgress(current: Int, past: Int, totalDays: Int) {
        activity?.runOnUiThread {
            val startProgress = totalDays - current
            val endProgress = totalDays - past
            // A three-digit day needs the extra hundreds digit and a wider left side
            if (past > 99) {
                requireView().findViewById<FrameLayout>(R.id.tabDigit0).visibility = View.VISIBLE
                val leftDigitsParams =
                    requireView().findViewById<LinearLayout>(R.id.leftDigitsLayout)
                        .layoutParams as LinearLayout.LayoutParams

                val rightDigitsParams =
                    requireView().findViewById<RelativeLayout>(R.id.rightDigitsLayout).layoutParams as LinearLayout.LayoutParams

                leftDigitsParams.weight = 3f
                rightDigitsParams.weight = 2f

                // Assigning the params back makes the view request a new layout with the changed
                // weights.
                requireView().findViewById<LinearLayout>(R.id.leftDigitsLayout).layoutParams =
                    leftDigitsParams
                requireView().findViewById<RelativeLayout>(R.id.rightDigitsLayout).layoutParams =
                    rightDigitsParams
                requireView().findViewById<TabDigitView>(R.id.tabDigit0).setValueStart(current / 100)
            } else {
                requireView().findViewById<FrameLayout>(R.id.tabDigit0).visibility = View.GONE
                val leftDigitsParams =
                    requireView().findViewById<LinearLayout>(R.id.leftDigitsLayout)
                        .layoutParams as LinearLayout.LayoutParams

                val rightDigitsParams =
                    requireView().findViewById<RelativeLayout>(R.id.rightDigitsLayout).layoutParams as LinearLayout.LayoutParams

                leftDigitsParams.weight = 1f
                rightDigitsParams.weight = 1f

                requireView().findViewById<LinearLayout>(R.id.leftDigitsLayout).layoutParams =
                    leftDigitsParams
                requireView().findViewById<RelativeLayout>(R.id.rightDigitsLayout).layoutParams =
                    rightDigitsParams
            }
            requireView().findViewById<TabDigitView>(R.id.tabDigit1).setValueStart(current / 10 % 10)
            requireView().findViewById<TabDigitView>(R.id.tabDigit2).setValueStart(current % 10)

            // Only tens and units of the remaining count are shown, so a remaining count of 100
            // appears as 0 and 0.
            requireView().findViewById<TabDigitView>(R.id.tabDigit3).setValueStart(startProgress / 10 % 10)
            requireView().findViewById<TabDigitView>(R.id.tabDigit4).setValueStart(startProgress % 10)


            // When the two days are equal, the digits keep their start values and no animation
            // runs.
            if (past != current) {
                if (past > 99) {
                    requireView().findViewById<TabDigitView>(R.id.tabDigit0).setValueMoveTo(past / 100)
                }
                requireView().findViewById<TabDigitView>(R.id.tabDigit1).setValueMoveTo(past / 10 % 10)
                requireView().findViewById<TabDigitView>(R.id.tabDigit2).setValueMoveTo(past % 10)
                requireView().findViewById<TabDigitView>(R.id.tabDigit3).setValueMoveTo(endProgress / 10 % 10)
                requireView().findViewById<TabDigitView>(R.id.tabDigit4).setValueMoveTo(endProgress % 10)

                // Digits are started only after every target is set, so each flip begins with its
                // final value.
                if (past > 99) {
                    requireView().findViewById<TabDigitView>(R.id.tabDigit0).start()
                }
                requireView().findViewById<TabDigitView>(R.id.tabDigit1).start()
                requireView().findViewById<TabDigitView>(R.id.tabDigit2).start()
                requireView().findViewById<TabDigitView>(R.id.tabDigit3).start()
                requireView().findViewById<TabDigitView>(R.id.tabDigit4).start()
            }
        }
    }

    /**
     * Clears the container, adds a header for the day, then adds one TrainingView for each
     * training in day.trainings, built with the day's execution type.
     */
    override fun showTrainings(trainingList: ArrayList<Training>, day: Day) {
        view?.findViewById<LinearLayout?>(R.id.trainingItemsContainer)?.apply {
            removeAllViews()
            addView(DayHeaderView(day, activity))
            day.trainings.forEach { training ->
                addView(TrainingView(training, day.executionType, activity))
            }
        }
    }

    /**
     * Toggles the rest button layout. Like the other requireView calls, this throws if the
     * fragment has no view.
     */
    override fun setBackVisible(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.buttonRestLayout).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun setFabVisible(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.buttonSickLayout).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The flags below each toggle one view by id. Some use view?, which does nothing without a
     * view, and others use requireView, which throws.
     */
    override fun setNavigationEnabled(enabled: Boolean) {
        view?.findViewById<LinearLayout?>(R.id.trainingItemsContainer)?.visibility =
            if (enabled) View.VISIBLE else View.GONE
    }

    override fun setTabsEnabled(enabled: Boolean) {
        view?.findViewById<TextView?>(R.id.deleteTraining)?.visibility =
            if (enabled) View.VISIBLE else View.GONE
    }

    override fun setMenuVisible(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.buttonStretchLayout).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The edit link is visible exactly while the flag is true.
     */
    override fun setRefreshing(refreshing: Boolean) {
        view?.findViewById<TextView?>(R.id.editTraining)?.visibility =
            if (refreshing) View.VISIBLE else View.GONE
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        view?.findViewById<LinearLayout?>(R.id.trainingTypesIconsContainer)?.visibility =
            if (enabled) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(visible: Boolean) {
        view?.findViewById<RelativeLayout?>(R.id.fillTrainingResults)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Records a fixed label as the note for the day; a null day records nothing.
     */
    private fun trackDay(day: Int?) {
        day?.let { eventHelper.setNotes(it, "Главный экран") }
    }

    /**
     * Opens the asset named from the day, for example day 7 opens book/img/7-1.jpg.
     * AssetManager.open throws IOException if the file is missing, and use closes the stream
     * afterwards.
     */
    private fun loadArticleImage(day: Int) {
        activity?.let { activity ->
            activity.assets?.let { assets ->
                assets.open("book/img/$day-1.jpg")?.use { inputStream ->

                    val source = BitmapFactory.decodeStream(inputStream)

                    // Trim the borders of the article image
                    val bitmap = Bitmap.createBitmap(source, 10, 35, source.width - 20, source.height - 70)

                    // The cropped bitmap is built before the view lookup, so it is decoded and cut
                    // even when the view is already gone.
                    val articleImage = view?.findViewById<ImageView?>(R.id.articleImage)
                    articleImage?.setImageBitmap(bitmap)

                    // The source is recycled only after createBitmap has made the cropped copy.
                    // The crop removes 10 pixels on each side and 35 pixels at the top and bottom,
                    // so the image must be more than 20 by 70 pixels or createBitmap throws.
                    source.recycle()
                }
            }
        }
    }

    /**
     * Opens a cancelable confirmation dialog. The positive button runs the given action and the
     * negative button only dismisses the dialog.
     */
    private fun showDeleteDialog(function: () -> Unit) {
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(true)
            builder.setPositiveButton(R.string.deleteTrainingDialogPositiveButton) { _, _ ->
                function()
            }
            builder.setNegativeButton(R.string.deleteTrainingDialogNegativeButton) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setTitle(R.string.deleteTrainingDialogTitle)

            val alert = builder.create()
            // Button colours are set in the show listener because AlertDialog.getButton returns
            // null until the dialog is shown.
            alert.setOnShowListener {
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.green600
                    )
                )
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.deleteTrainingColor
                    )
                )
            }
            alert.show()
        }
    }
    override fun onDestroyView() {
        // Disposed before super so the connectivity callback stops while the view is still
        // attached.
        connectivityDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment becomes visible again, so the days observer above receives
        // fresh data.
        viewModel.refresh()
    }

}
