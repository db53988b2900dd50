/*
 * A dialog fragment base class that shows a single-choice list in a RecyclerView and passes the
 * chosen value to a callback when the dialog's button is pressed. Subclasses supply the items, the
 * title and button text, the test for when two items are the same, and whether a text filter
 * appears. Tapping a row sets selection and clears the checked flag on every other checked item in
 * both lists. The filter rebuilds visibleItems from allItems on each text change. The row binding
 * is registered in init, before onCreateDialog attaches the adapter; onViewReady runs once the
 * view is wired.
 */
package app.ui.base.profile

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.lorberia.workout100days.R.id as ViewIds
import app.ui.base.state.ObservableItem
import app.ui.binding.RadioBinding
import com.lorberia.workout100days.R
import com.lorberia.workout100days.ui.FixedTextInputEditText
import com.jakewharton.rxbinding2.widget.textChanges
import app.binding.BindingAdapter
import app.binding.BindingBuilder
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

/**
 * selectedItem seeds selection and callback becomes onPicked; both are held only in this
 * instance's memory.
 */
abstract class PickerDialog<T : Any>(
    selectedItem: T,
    callback: (T?) -> Unit
) : com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment(), ProfileSource {

    // region state
    protected val onPicked: (T?) -> Unit = callback
    private val columnCount: Int = 1
    /**
     * allItems holds every item, and visibleItems holds what is on screen; nothing in this class
     * adds to allItems, so subclasses fill it.
     */
    protected val allItems = ObservableArrayList<ObservableItem<T>>()
    protected val visibleItems = ObservableArrayList<ObservableItem<T>>()
    /**
     * The adapter is built over visibleItems, so any change to that observable list shows up in
     * the RecyclerView.
     */
    private val adapter = BindingAdapter(visibleItems, columnCount)
    protected var selection: T = selectedItem
    // endregion

    abstract fun onViewReady()

    abstract fun onDialogShown()

    abstract fun isSameItem(item1: T, item2: T): Boolean

    abstract fun getButtonText(): String

    abstract fun getTitle(): String

    abstract fun isFilterEnabled(): Boolean

    override fun getProfileData(): Observable<com.trello.rxlifecycle3.android.FragmentEvent> = lifecycle()

    init {
        // A bound item becomes the selection; every other item loses its flag
        val radioBinding = BindingBuilder<RadioBinding>(R.layout.picker_item, null)
        // The size check skips updating selection when the position lies past the end of
        // visibleItems, but the tapped row is still marked checked.
        radioBinding.setOnClick { holder ->

            if (visibleItems.size > holder.adapterPosition) {
                selection = visibleItems[holder.adapterPosition].value
                hideKeyboard(holder.itemView)
            }
            holder.binding.viewModel?.checked?.set(true)
            // The map is run only for its side effect; toList() forces the lazy sequence, and
            // without it no checked flag would be cleared.
            allItems.asSequence()
                .filterNot { isSameItem(it.value, selection) }
                .filter { it.checked?.get() == true }
                .map { it.checked.set(false) }
                .toList()
            // The same clearing runs over visibleItems, which covers any item shown there that is
            // not also in allItems.
            visibleItems.asSequence()
                .filterNot { isSameItem(it.value, selection) }
                .filter { it.checked?.get() == true }
                .map { it.checked.set(false) }
                .toList()
        }
        // Rows are matched by the ObservableItem class, so every item in visibleItems is drawn
        // with the picker_item layout and gets this click handler.
        adapter.registerItemType(ObservableItem::class.java, radioBinding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selection and callback live only in this instance, so a picker that the system
        // restores is closed; the row opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog can only be built while the fragment is attached to an activity.
        val activity = getActivity() ?: throw Throwable()
        val builder = AlertDialog.Builder(activity)
        setCancelable(true)

        // The view is inflated with no parent because AlertDialog supplies the container, which is
        // why the inflate lint warning is suppressed.
        val dialogContentView = activity.layoutInflater.inflate(R.layout.dialog_picker, null)
        if (dialogContentView != null) {
            val recyclerview = dialogContentView.findViewById<RecyclerView>(ViewIds.recyclerView)
            adapter.attachTo(recyclerview)

            val button = dialogContentView.findViewById<TextView>(ViewIds.button)
            button.setOnClickListener {
                // Since T is non-null, the callback always gets the current selection before dismiss()
                // runs.
                selection?.let { onPicked.invoke(it) }
                dismiss()
            }

            dialogContentView.findViewById<TextView>(ViewIds.button)
                .setText(getButtonText())
            dialogContentView.findViewById<TextView>(ViewIds.title)
                .setText(getTitle())

            if (isFilterEnabled()) {
                dialogContentView.findViewById<FixedTextInputEditText>(ViewIds.dialogPickerFilter)
                    ?.setVisibility(View.VISIBLE)
                // The listener returns true only for IME actions that arrive without a KeyEvent,
                // and hardware key presses fall through to default handling.
                dialogContentView.findViewById<FixedTextInputEditText>(ViewIds.dialogPickerFilter)
                    ?.setOnEditorActionListener { v, actionId, event ->
                        handleEditorAction(v, event)
                    }
                dialogContentView.findViewById<FixedTextInputEditText>(ViewIds.dialogPickerFilter)
                    ?.textChanges()
                    ?.let {
                        // RxBinding's textChanges emits the current text on subscribe, so an empty
                        // field at first copies allItems into visibleItems right away.
                        it.subscribeBy(onError = { t ->
                            visibleItems.clear()
                            visibleItems.addAll(allItems)
                            t.printStackTrace()
                        }, onNext = { query ->
                            if (allItems.isNotEmpty() && !query.isNullOrBlank()) {
                                // Prefix matches first, then the remaining substring matches
                                val filteredItems = mutableListOf<ObservableItem<T>>()
                                // For the query "ru" and the labels Running, Crunches and Rowing,
                                // this prefix pass keeps only Running. The next pass adds
                                // Crunches, and Rowing is dropped. Labels and query are both
                                // lowercased, but sortedBy then compares the original,
                                // case-sensitive labels.
                                filteredItems.addAll(
                                    allItems.asSequence()
                                        .filter {
                                            it.label.lowercase(Locale.getDefault())
                                                .startsWith(query.toString().lowercase(Locale.getDefault()))
                                        }
                                        .sortedBy { it.label }
                                        .toList())

                                filteredItems.addAll(
                                    allItems.asSequence()
                                        .filterNot { filteredItems.contains(it) }
                                        .filter {
                                            it.label.lowercase(Locale.getDefault())
                                                .contains(query.toString().lowercase(Locale.getDefault()))
                                        }
                                        .sortedBy { it.label }
                                        .toList())

                                // When nothing matches, the previous list stays on screen. A blank
                                // query restores the full list.
                                if (filteredItems.isNotEmpty()) {
                                    visibleItems.clear()
                                    visibleItems.addAll(filteredItems)
                                }
                            } else if (allItems.isNotEmpty()) {
                                visibleItems.clear()
                                visibleItems.addAll(allItems)
                            }
                        })
                    }
            }
        }
        builder.setView(dialogContentView)
        // Subclasses get onViewReady after the adapter, button, title and filter are set up, but
        // before the dialog exists.
        onViewReady()
        return builder.create()

    }

    override fun onStart() {
        super.onStart()
        // This runs on every start of the fragment, so it can fire again after the dialog returns
        // from the background.
        onDialogShown()
    }

    /**
     * Every editor action hides the keyboard, whether or not the action is reported as consumed.
     */
    private fun handleEditorAction(textView: TextView, event: KeyEvent?): Boolean {
        hideKeyboard(textView)
        return event == null
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Flag 0 requests a plain hide, and it has no effect if the view's window holds no input
        // focus.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
