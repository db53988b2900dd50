/*
 * Loads cities whenever the view reports a RESUME lifecycle event. The init block subscribes to
 * the view's event stream, and each RESUME starts a fetch from the interactor on the IO scheduler;
 * the result is handed to the view's showPlans on the main thread. Errors in either stream are
 * only printed.
 */
package app.cityselect

import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CitySelectPresenterImpl @Inject constructor(
    private val view: PlanView,
    private val interactor: PlanSource
): PlanContract {

    init {
        view.getProfileData()
            .filter { state -> state == FragmentEvent.RESUME }
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { state ->
                    when (state) {
                        // The int from getSelectedPosition is passed as the country id, so each
                        // resume reloads the list.
                        FragmentEvent.RESUME -> loadCities(view.getSelectedPosition())
                        else -> {}
                    }
                }
            )
    }

    private fun loadCities(countryId: Int) {
        interactor.getCities(countryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { cities -> view.showPlans(cities) }
            )
    }

}
