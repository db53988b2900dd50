/*
 * Reachability contract: an asynchronous probe with a default timeout and the configured host,
 * plus an immediate check.
 */
package app.network

import app.config.AppConfig
import io.reactivex.Single

interface NetworkChecker {

    fun hasInternetConnection(timeout: Int = 1500, host: String = AppConfig.INSTANCE.probeHost): Single<Boolean>

    fun isNetworkAvailable(): Boolean
}
