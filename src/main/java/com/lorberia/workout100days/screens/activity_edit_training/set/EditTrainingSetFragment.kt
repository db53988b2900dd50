/*
 * Shows the training-day entries of a shared EditTrainingViewModel in a RecyclerView and lets the
 * user reorder removable entries by dragging a handle. The dayItems LiveData is copied into the
 * local items list that the BindingAdapter renders, and each drag step goes to the view model
 * before the local list is swapped and renumbered. Other LiveData streams decide whether the buy
 * layout and the editor button are shown, and navigation events become router calls. viewModel and
 * the injected fields are assigned in setupViews, so every click handler and observer below
 * depends on that having run first.
 */
package com.lorberia.workout100days.screens.activity_edit_training.set

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.answers.AddToCartEvent
import com.crashlytics.android.answers.Answers
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingScreen
import com.lorberia.workout100days.screens.activity_edit_training.items.RemovableTrainingDayItem
import com.lorberia.workout100days.screens.activity_edit_training.items.TrainingTypeItem
import com.lorberia.workout100days.screens.activity_edit_training.items.UserTrainingItem
import com.lorberia.workout100days.screens.activity_edit_training.swipe.EditTrainingMarker
import com.lorberia.workout100days.screens.activity_edit_training.swipe.SwipeCallback
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorberia.workout100days.R.id as ViewIds
import app.ui.binding.ExerciseRowBinding
import app.binding.BindingAdapter
import app.binding.BindingBuilder
import app.binding.StableIdProvider
import app.data.stats.SessionUpdater
import app.destination.Destination
import app.destination.EditTrainingViewModel
import app.ui.base.ArticleBaseFragment
import java.util.Collections
import java.util.Currency
import javax.inject.Inject

class EditTrainingSetFragment : ArticleBaseFragment(), EditTrainingMarker {

    @Inject
    lateinit var router: ExerciseView

    @Inject
    lateinit var eventHelper: SessionUpdater

    private lateinit var viewModel: EditTrainingViewModel
    private var adapter: BindingAdapter? = null
    /**
     * Passed to BindingAdapter in setupAdapter and changed in place by the dayItems observer and
     * by drag moves; the same list instance is kept for the fragment's whole lifetime.
     */
    private val items: MutableList<StableIdProvider> = mutableListOf()

    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var itemTouchCallback: SwipeCallback

    /**
     * Calls eventHelper.setTitle with the selected day index and a fixed label only when
     * switchEnabled is not true; a null selectedDayIndex also skips the call.
     */
    private fun showPurchaseEvent() {
        if (viewModel.switchEnabled.value == true) return
        viewModel.selectedDayIndex.value?.let {
            eventHelper.setTitle(
                it,
                "Покупки: Экран с предложением купить редактор"
            )
        }
    }

    /**
     * Registers one layout per item class and builds the drag callback and ItemTouchHelper;
     * onViewCreated calls it only while adapter is null, so both are created once and reused when
     * the view is recreated.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupAdapter(items: MutableList<StableIdProvider>) {
        adapter = BindingAdapter(items, 1, false).apply {
            registerItemType(
                RemovableTrainingDayItem::class.java,
                BindingBuilder<ExerciseRowBinding>(R.layout.item_edit_training_day_removable, null).apply {
                    onCreate = {
                        // Dragging starts as soon as the drag handle is pressed
                        it.binding.dragButton.setOnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                startDragging(it)
                            }
                            // Returning false leaves the touch event unconsumed after the drag has
                            // been started on ACTION_DOWN.
                            false
                        }
                    }
                }
            )
            registerItemType(
                TrainingTypeItem::class.java,
                BindingBuilder<ViewDataBinding>(R.layout.item_edit_training_day_type, null)
            )
            registerItemType(
                UserTrainingItem::class.java,
                BindingBuilder<ViewDataBinding>(R.layout.item_edit_training_day_editable, null)
            )
            registerItemType(
                DividerItem::class.java,
                BindingBuilder<ViewDataBinding>(R.layout.item_divider, null)
            )
        }
        // The view model is updated before the local list so both hold the same order. Example: a
        // move of (2, 3) swaps entries 2 and 3, then every RemovableTrainingDayItem gets position
        // equal to its index among removable items only, skipping other item types; both rows are
        // then marked changed as well as moved so they are rebound with their new positions.
        itemTouchCallback = SwipeCallback(object : SwipeCallback.OnMoveListener {
            override fun moveItems(pair: Pair<Int, Int>) {
                viewModel.moveDayItem(pair)
                Collections.swap(items, pair.first, pair.second)
                items.filterIsInstance<RemovableTrainingDayItem>().forEachIndexed { index, removableTrainingDayItem ->
                    removableTrainingDayItem.position = index
                }
                adapter?.notifyItemMoved(pair.first, pair.second)
                adapter?.notifyItemChanged(pair.first)
                adapter?.notifyItemChanged(pair.second)
            }
        })
        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
    }

    /**
     * Returns null when the fragment has no view yet.
     */
    override fun getRootView(): View? = view?.findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)

    override fun setupViews() {
        (activity as ExerciseInjector).inject(this)

        viewModel = ViewModelProviders
            .of(activity!!, viewModelFactory)
            .get(EditTrainingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_edit_training_set, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (adapter == null) {
            setupAdapter(items)
        }

        // The safe call skips all list setup if the layout has no such RecyclerView.
        requireView().findViewById<RecyclerView>(ViewIds.editTrainingSetRecyclerView)?.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            itemTouchHelper.attachToRecyclerView(this)
            adapter = this@EditTrainingSetFragment.adapter
        }

        requireView().findViewById<FloatingActionButton>(ViewIds.button_exercise_editor).setOnClickListener {
            // The shared selection is reset before the editor opens, so anything reading
            // selectedExercise afterwards gets null.
            viewModel.selectedExercise.value = null
            router.openEditor()
        }

        // Sends Destination.Back to the view model's commands and logs an add-to-cart event with a
        // fixed currency, price and item name.
        requireView().findViewById<Button>(ViewIds.buy_editor_button).setOnClickListener {
            viewModel.commands.value = Destination.Back()
            Answers.getInstance().logAddToCart(
                AddToCartEvent().apply {
                    putCurrency(Currency.getInstance("RUB"))
                    putItemPrice(149.toBigDecimal())
                    putItemName("Редактор упражнений")
                }
            )
        }

        // Puts the message's price into the buy button text; the layout is hidden whenever
        // switchEnabled is true, otherwise shown.
        viewModel.pendingMessage.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Button>(ViewIds.buy_editor_button)?.text = getString(
                R.string.buy_editor_button,
                it.price
            )
            requireView().findViewById<RelativeLayout>(ViewIds.buy_editor_layout).setVisibility(
                if (viewModel.switchEnabled.value == true) {
                    View.GONE
                } else View.VISIBLE
            )
        })

        // The buy layout is visible only when the switch is false and pendingMessage holds a
        // value; for example, false with no message gives GONE. The editor button is visible
        // exactly when the switch is true. Since both observers set the layout's visibility, the
        // one that emits last decides.
        viewModel.switchEnabled.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RelativeLayout>(ViewIds.buy_editor_layout).setVisibility(
                if (it || viewModel.pendingMessage.value == null) View.GONE else View.VISIBLE
            )
            requireView().findViewById<FloatingActionButton>(ViewIds.button_exercise_editor).setVisibility(if (it) View.VISIBLE else View.GONE)
        })

        // A false value changes nothing, so the controls stay hidden until switchEnabled or
        // pendingMessage emits again.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<RelativeLayout>(ViewIds.buy_editor_layout).setVisibility(View.GONE)
                requireView().findViewById<FloatingActionButton>(ViewIds.button_exercise_editor).setVisibility(View.GONE)
                showMessage(getString(R.string.purchase_pending_message))
            }
        })

        // Replaces the whole list and refreshes every row, unlike the single-row notifications
        // used while dragging.
        viewModel.dayItems.observe(viewLifecycleOwner, Observer {
            items.clear()
            items.addAll(it)
            adapter?.notifyDataSetChanged()
        })

        // Only a Tagged destination whose tag equals the EXERCISE_EDITOR name opens the editor;
        // other tags are ignored, and Empty reloads through the router.
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            if (it is Destination.Tagged) {
                if (it.tag == EditTrainingScreen.EXERCISE_EDITOR.name) {
                    router.openEditor()
                }
            } else if (it is Destination.Empty) {
                router.reload()
            }
        })

        requireView().findViewById<ImageView>(ViewIds.toolbar_back).setOnClickListener {
            router.reload()
        }

        // The menu icon saves through the view model instead of opening a menu.
        requireView().findViewById<ImageView>(ViewIds.toolbar_menu).setOnClickListener {
            viewModel.saveAndExit()
        }

        // Runs once per view creation, after all observers are registered.
        showPurchaseEvent()
    }

    /**
     * Called by the drag handle's touch listener with the row's view holder.
     */
    fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    /**
     * Adapter and touch helper are kept here and reattached to the new RecyclerView in
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
