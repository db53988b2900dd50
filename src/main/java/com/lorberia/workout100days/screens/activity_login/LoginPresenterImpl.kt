/*
 * Subscribes to the view's lifecycle stream as soon as it is constructed. The filter lets only
 * CREATE and RESUME through. On CREATE it passes the view's initial action to the action handler.
 * RESUME passes the filter but runs the no-op branch.
 */
package com.lorberia.workout100days.screens.activity_login

import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LoginPresenterImpl @Inject constructor(
    private val view: LoginView,
    private val actionHandler: LoginActionHandler

) : LoginRouter {

    init {
        view.getRxLifecycle()
            .filter(CreateOrResumeFilter)
            .subscribeBy { lifecycle ->
                when (lifecycle) {
                    // Runs once for each CREATE event the stream emits.
                    ActivityEvent.CREATE -> view.getInitialAction().let(actionHandler::handleAction)
                    else -> Unit
                }

            }

    }


    private object CreateOrResumeFilter : Predicate<ActivityEvent> {
        override fun test(lifecycle: ActivityEvent) = when (lifecycle) {
            ActivityEvent.CREATE -> true
            ActivityEvent.RESUME -> true
            else -> false
        }
    }

}
