/*
 * Connects the view, the interactor and the router. UI actions go to the router, share requests
 * are gated on the interactor's network check, and RESUME events refresh the parameters checklist.
 * The lifecycle subscription is made in init, so it starts as soon as the presenter is
 * constructed.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting

import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LastStepPresenter @Inject constructor(private val view: LastStepView,
                                             private val interactor: LastStepPreparingRouterView,
                                             private val router: LastStepPreparingPresenter
) : LastStepPresenterContract {

    /**
     * Stays false until the first RESUME has been seen; from then on every RESUME reloads the
     * state.
     */
    private var pendingProgressCheck: Boolean = false

    init {
        // the first RESUME is skipped, later ones refresh the parameters state
        view.rxLifecycle
                .filter { it == FragmentEvent.RESUME }
                .subscribeBy(onNext = {
                    if (pendingProgressCheck) {
                        // Loads on the io scheduler and delivers on the main thread; any error,
                        // including an empty result list, marks the parameters as not entered.
                        interactor.observeLoginState()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(onSuccess = { view.updateFillParametersState(it) }, onError = { view.updateFillParametersState(false); it.printStackTrace() })
                    } else
                        pendingProgressCheck = true
                })
    }

    override fun isNetworkAvailable(): Boolean {
        return interactor.isLoggedIn()
    }

    override fun next() {
        // The preference flag is written before the router navigates away.
        interactor.logout()
        router.next()
    }

    override fun shareOnVk() {
        // isLoggedIn is the interactor's network check; index 1 selects the first share text.
        if (!interactor.isLoggedIn())
            view.showMessage("Нет подключения к интернету")
        else {
            view.showVkShareDialog(1)
        }
    }

    override fun onFillParametersClicked() {
        router.openChangeParameters()
    }

    override fun onFillPhotosClicked() {
        router.openChangePhotos()
    }

    override fun onFacebookShare() {
        if (!interactor.isLoggedIn())
            view.showMessage("Нет подключения к интернету")
        else {
            view.showFacebookShareDialog(1)
        }
    }

    override fun onAimsClicked() {
        router.openArticle("aims")
    }

    override fun onOrganizationClicked() {
        router.openArticle("organiz")
    }

    override fun onAboutClicked() {
        router.openArticle("about")
    }
}
