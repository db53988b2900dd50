package app.cityselect

import android.annotation.SuppressLint
import app.model.City
import app.ui.base.profile.PickerDialog
import app.ui.base.state.ObservableItem
import app.util.TextUtils.empty as emptyString
import com.lorberia.workout100days.R
import javax.inject.Inject

@SuppressLint("ValidFragment")
class CitySelectFragment(
    private val countryId : Int = 0,
    selected: City = City(),
    onItemSelected: (City?) -> Unit = {}
) : PickerDialog<City>(selected, onItemSelected), PlanView {

    class CityComparator : Comparator<City> {

        /**
         * compareValues puts cities with a null name before named ones.
         */
        override fun compare(cityLeft: City, cityRight: City): Int {
            return compareValues(cityLeft.name, cityRight.name)
        }

    }

    @Inject
    lateinit var planPresenter: PlanContract

    override fun isFilterEnabled(): Boolean =
        true

    override fun getTitle(): String =
        getString(R.string.caption_city)

    override fun getButtonText(): String =
        getString(R.string.caption_select)

    /**
     * A null name is shown as an empty label. The currently selected city is flagged through its
     * checked field.
     */
    private fun createItem(item: City): ObservableItem<City> {
        return ObservableItem(item, item.name ?: String.emptyString()).apply {
            if (isSameItem(item, this@CitySelectFragment.selection)) {
                this.checked.set(true)
            }
        }
    }

    /**
     * Both id and name must match.
     */
    override fun isSameItem(left: City, right: City): Boolean {
        return left?.id == right?.id && left?.name == right?.name
    }

    /**
     * Sorts by name and replaces both lists, so any active filter is cleared.
     */
    override fun showPlans(plans: List<City>) {
        allItems.clear()
        allItems.addAll(plans.sortedWith(CityComparator()).map { createItem(it) })
        visibleItems.clear()
        visibleItems.addAll(allItems)
    }

    /**
     * The presenter passes this value to getCities as the country id.
     */
    override fun getSelectedPosition(): Int {
        return countryId
    }

    /**
     * Requires the hosting activity to implement PlanInjector; any other host fails with a
     * ClassCastException.
     */
    override fun onViewReady() {
        (activity as PlanInjector).inject(this)
    }

    /**
     * Nothing to do here: the presenter loads the cities on RESUME.
     */
    override fun onDialogShown() {}

}
