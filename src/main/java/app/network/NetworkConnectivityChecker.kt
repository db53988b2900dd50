/*
 * Implements NetworkChecker in two ways. hasInternetConnection wraps a socket probe in a Single
 * that runs on subscription, and isNetworkAvailable asks ConnectivityManager about the active
 * network. The probe connects to the given host on the configured probe port within the timeout
 * and maps any IOException to false.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.config.AppConfig
import io.reactivex.Single
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Callable
import javax.inject.Inject

class NetworkConnectivityChecker @Inject constructor(private val context: Context) : NetworkChecker {

    /**
     * Nothing connects until subscription; each subscriber runs a new probe on whatever scheduler
     * it subscribes on.
     */
    override fun hasInternetConnection(timeout: Int, host: String): Single<Boolean> = Single.fromCallable(ConnectivityProbe(host, timeout))

    override fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return if (Build.VERSION.SDK_INT < 23) {
            connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting ?: false
        } else {
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork);
            networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    }

    // Reports whether a socket connection to the probe port of the host succeeds within the timeout
    private class ConnectivityProbe(
            private val host: String,
            private val timeout: Int
    ) : Callable<Boolean> {

        override fun call(): Boolean {
            return probe()
        }

        fun probe(): Boolean {
            val startTime = System.currentTimeMillis()
            return try {
                // use closes the socket whether connect succeeds or throws; the timeout is in
                // milliseconds, as Socket.connect expects.
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(host, AppConfig.INSTANCE.probePort), timeout)
                }
                val finishTime = System.currentTimeMillis()
                val message = "connection checked in ${finishTime - startTime}ms result: success"
                true
            } catch (e: IOException) {
                val finishTime = System.currentTimeMillis()
                val message = "connection checked in ${finishTime - startTime}ms result: failure"
                false
            }
        }
    }
}
