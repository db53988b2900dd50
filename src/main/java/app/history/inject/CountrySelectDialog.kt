package app.history.inject

import android.annotation.SuppressLint
import com.lorberia.workout100days.R
import app.model.Region
import app.ui.base.profile.PickerDialog
import app.ui.base.state.ObservableItem
import javax.inject.Inject

/**
 * The selection and callback come in through the constructor, not through fragment arguments.
 */
@SuppressLint("ValidFragment")
class CountrySelectDialog constructor(initialSelection: Region = Region(0, "", null), onSelected: (Region?) -> Unit = {})
    : PickerDialog<Region>(initialSelection, onSelected), HistoryView {

    @Inject
    lateinit var presenter: HistoryContract

    override fun isFilterEnabled() = true

    /**
     * Both id and name must match.
     */
    override fun isSameItem(first: Region, second: Region): Boolean =
            first?.id == second?.id
                    && first?.name == second?.name

    /**
     * The presenter is injected only here, so touching it earlier throws. An activity that doesn't
     * implement HistoryInjector fails the cast.
     */
    override fun onViewReady() {
        (activity as HistoryInjector).inject(this)
    }

    /**
     * Nothing to do here: the presenter loads the countries on RESUME.
     */
    override fun onDialogShown() {}

    override fun getTitle(): String = getString(R.string.caption_country)

    override fun getButtonText(): String = getString(R.string.caption_select)

    /**
     * Clearing first stops repeated loads, one per resume, from duplicating entries.
     */
    override fun showHistory(countries: List<Region>) {
        allItems.clear()
        countries.asSequence()
                .sortedWith(CountryNameComparator())
                .forEach { allItems.add(createItem(it)) }
        // Any active filter is dropped, so every item becomes visible again.
        visibleItems.clear()
        visibleItems.addAll(allItems)
    }

    private fun createItem(region: Region): ObservableItem<Region> {
        val item = ObservableItem<Region>(region, region.name)
        // Marks the entry matching the current selection
        if (isSameItem(region, selection)) {
            item.checked.set(true)
        }
        return item
    }

    private class CountryNameComparator : Comparator<Region> {
        override fun compare(o1: Region, o2: Region): Int {
            // compareValues puts a null name before any other name.
            return compareValues(o1.name, o2.name)
        }
    }
}
