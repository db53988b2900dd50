/*
 * Shows one day's exercise rows in a recycler view and works with an injected presenter.
 * setupViews injects the presenter and event helper through the host activity, so they are
 * unusable before it runs. onViewCreated restores the presenter position, reads the day number
 * written by createArguments, builds the adapter and list, and sends a notes event. showExercises
 * refills the shared items list that the adapter was given. setOnDismissListener asks for
 * confirmation before running its callback.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.stats.SessionUpdater
import app.ui.binding.EditTrainingBinding
import app.ui.base.ArticleBaseFragment
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionCircleRowItem
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionTrainingRowItem
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import app.binding.BindingAdapter
import app.binding.StableIdProvider
import app.binding.BindingBuilder
import javax.inject.Inject

class TrainingExecutionFragment : ArticleBaseFragment(), EditTrainingView {

    @Inject
    lateinit var presenter: EditTrainingPositionView

    @Inject
    lateinit var eventHelper: SessionUpdater

    /**
     * Null only when the fragment has no arguments, because Bundle.getInt returns 0 for a missing
     * key.
     */
    private var dayNumber: Int? = null

    private lateinit var adapter: BindingAdapter
    /**
     * Passed to the adapter once; showExercises changes its contents in place instead of replacing
     * the list.
     */
    private val items: ArrayList<StableIdProvider> = ArrayList()

    private fun sendCompletionEvent() {
        // Sends nothing when dayNumber is null.
        dayNumber?.let { eventHelper.setNotes(it, "Выполнение упражнений") }
    }

    override fun getRootView(): View? {
        return view?.findViewById<CoordinatorLayout>(R.id.snackbarContainer)
    }

    /**
     * Throws ClassCastException if the host activity is not an EditTrainingInjector.
     */
    override fun setupViews() {
        (activity as EditTrainingInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_training_execution, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the value written in onSaveInstanceState; a first start, with no saved state, uses
        // 0.
        presenter.setPosition(savedInstanceState?.getInt("key_position") ?: 0)


        // The key must match the one written by createArguments.
        dayNumber = arguments?.getInt("TrainingsPreview_dayNumber")
        var fadeEndAnimator: ValueAnimator? = null

        // the list adapter is registered for each row type and then bound to the recycler view
        adapter = BindingAdapter(items, 1, true).apply {
            registerItemType(DividerItem::class.java, BindingBuilder<ViewDataBinding>(R.layout.item_divider, null))
            registerItemType(ExecutionTrainingRowItem::class.java, BindingBuilder<ViewDataBinding>(R.layout.item_execution_training_row, null))
            registerItemType(ExecutionCircleRowItem::class.java,
                BindingBuilder<EditTrainingBinding>(R.layout.item_execution_circle_row, null).apply {
                    setOnCreate {
                        // Only rows whose binding already holds a view model get the fade
                        // animator.
                        if (it.binding.viewModel != null) {
                            val a = ValueAnimator.ofFloat(1f, 0f).setDuration(1500)
                            a.interpolator = LinearInterpolator()
                            a.repeatMode = 2
                            a.repeatCount = -1
                            a.addUpdateListener { animator ->
                                val floatValue = animator.animatedValue as? Float ?: 0f
                                it.binding.titleText.alpha = floatValue
                            }
                            fadeEndAnimator = a // здесь оно не нужно
                        }
                    }
                }
            )
            // requireView is safe here because onViewCreated receives a created view.
            attachTo(requireView()
                .findViewById(R.id.trainingExecutionRecyclerView)
            )
        }


        requireView()
            .findViewById<RecyclerView>(R.id.trainingExecutionRecyclerView)
            ?.setLayoutManager(LinearLayoutManager(activity))

        requireView()
            .findViewById<RecyclerView>(R.id.trainingExecutionRecyclerView)
            ?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // A null item animator disables change animations, so the full refresh in showExercises
        // redraws rows without them.
        requireView()
            .findViewById<RecyclerView>(R.id.trainingExecutionRecyclerView)
            ?.setItemAnimator(null)

        requireView()
            .findViewById<ImageView>(R.id.toolbar_back)
            .setOnClickListener {
                // The presenter decides what dismissing means; the fragment only forwards the back
                // tap.
                presenter.dismiss()
            }

        // Runs on every view creation, so recreating the view, for example on rotation, sends the
        // event again.
        sendCompletionEvent()
    }

    override fun setOnDismissListener(onDismiss: () -> Unit) {
        // When the fragment is detached, activity is null, no dialog appears and onDismiss never
        // runs.
        activity?.let { act ->
            AlertDialog.Builder(act).apply {
                setCancelable(true)
                // Only the positive button runs onDismiss; the negative button and a cancel just
                // close the dialog.
                setPositiveButton(R.string.endTrainingExecutionDialogPositiveButton) { _,_ ->
                    onDismiss.invoke()
                }
                setNegativeButton(R.string.endTrainingExecutionDialogNegativeButton) { dialog, _ ->
                    dialog.dismiss()
                }
                setTitle(R.string.endTrainingExecutionDialogTitle)
            }.create().apply {
                // The colours are set in the show listener because AlertDialog.getButton returns
                // null until the dialog is shown.
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(act, R.color.green600))
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(act, R.color.deleteTrainingColor))
                }
            }.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the presenter's current position under the key that onViewCreated reads back.
        outState.putInt("key_position", presenter.getCurrentPosition())
    }

    /**
     * Returns the day number from the arguments, not a list position.
     */
    override fun getSelectedPosition(): Int? {
        return dayNumber
    }

    override fun showExercises(items: List<StableIdProvider>) {
        this.items.clear()
        this.items.addAll(items)

        // A full refresh is needed because the whole list was replaced and no item ranges are
        // tracked.
        adapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * Builds the argument bundle that onViewCreated reads for dayNumber.
         */
        fun createArguments(dayNumber: Int) = Bundle().apply {
            putInt("TrainingsPreview_dayNumber", dayNumber)
        }
    }
}
