/*
 * Answers the presenter's queries from three injected sources: network status from the checker,
 * completeness of the stored results, and a write to the preferences.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting

import app.data.dao.result.ResultDao
import app.network.NetworkChecker
import app.prefs.AppPreferences
import io.reactivex.Single
import javax.inject.Inject

class LastStepInteractorImpl @Inject constructor(private val progressDao: ResultDao,
                                                 private val settings: AppPreferences,
                                                 private val networkChecker: NetworkChecker
) : LastStepPreparingRouterView {
    override fun isLoggedIn(): Boolean = networkChecker.isNetworkAvailable()

    /**
     * Only the first stored result is checked; an empty list makes first() throw inside map, which
     * reaches subscribers as the Single's error.
     */
    override fun observeLoginState(): Single<Boolean> = progressDao.getAll().map { it.first().hasAllValues() }

    override fun logout() {
        settings.setBrokenSeal(true)
    }
}
