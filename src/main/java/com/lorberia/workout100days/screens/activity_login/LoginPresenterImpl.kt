package com.lorberia.workout100days.screens.activity_login

import d.l.a.d.a_2
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LoginPresenterImpl @Inject constructor(
    private val view: LoginView,
    private val actionHandler: LoginActionHandler

) : LoginRouter {

    /**
     * RESUME passes the filter but falls into the no-op branch, so only CREATE hands the initial
     * action to the handler.
     */
    init {
        view.getRxLifecycle()
            .filter(CreateOrResumeFilter)
            .subscribeBy { lifecycle ->
                when (lifecycle) {
                    a_2.CREATE -> view.getInitialAction().let(actionHandler::handleAction)
                    else -> Unit
                }

            }

    }


    private object CreateOrResumeFilter : Predicate<a_2> {
        override fun test(lifecycle: a_2) = when (lifecycle) {
            a_2.CREATE -> true
            a_2.RESUME -> true
            else -> false
        }
    }

}
