/*
 * A countdown screen fed by RestTimerService broadcasts. onCreate shows the full rest length,
 * listens on the service's broadcast action, and starts the service unless one is already running.
 * Each broadcast then carries either the milliseconds left or the stop command. The stop command
 * stops the service and closes the screen.
 */
package com.lorberia.workout100days.screens.activity_rest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import app.ui.base.BaseActivity
import com.lorberia.workout100days.R
import com.lorberia.workout100days.intent_service.RestTimerService
import com.lorberia.workout100days.screens.activity_rest.di.RestModule
import java.util.Locale
import javax.inject.Inject

/**
 * Counts down the rest between circles through RestTimerService and returns to the training when
 * the service reports the end. Leaving the screen earlier stops the timer.
 */
class RestActivity : BaseActivity(), RestScreen {

    @Inject lateinit var presenter: RestCounter

    private val timerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An absent command extra compares as null and is treated as a tick.
            if (intent.getStringExtra("timerCommand") == "timerCommandStop") {
                stopTimer()
                finish()
            } else {
                // A tick without the millis extra shows 0:00.
                showTime(intent.getLongExtra("keyTickMillis", 0L))
            }
        }
    }

    override fun initLayout() {
        app.appComponent
                .createRestComponent(RestModule(this))
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rest)
        // count is in seconds: 90 becomes 90000 ms and shows as 1:30.
        showTime(presenter.count * 1000L)

        // This must equal the action the service broadcasts, or no tick arrives.
        val filter = IntentFilter("com.lorberia.workout100days.intent_service.RestTimerServiceBroadcast")
        registerReceiver(timerReceiver, filter)
        // A recreated screen keeps listening to the timer that is already running.
        if (!RestTimerService.isRunning) {
            // The service gets the length in seconds, not milliseconds.
            startService(Intent(this, RestTimerService::class.java)
                    .putExtra("timerLength", presenter.count)
                    .putExtra("timerCommand", "timerCommandStart"))
        }
    }

    override fun onDestroy() {
        // Pairs with registerReceiver in onCreate; it runs on every destroy, rotation included.
        unregisterReceiver(timerReceiver)
        super.onDestroy()
    }

    override fun onBackPressed() {
        stopTimer()
        super.onBackPressed()
    }

    private fun stopTimer() {
        stopService(Intent(this, RestTimerService::class.java))
    }

    // millis is the time left; it is shown as m:ss, rounded up to the whole second.
    private fun showTime(millis: Long) {
        // Adding 999 rounds up: 1001 ms gives 2 s, shown as 0:02; 1000 ms gives 0:01; 61500 ms
        // gives 62 s, shown as 1:02.
        val seconds = (millis + 999) / 1000
        findViewById<TextView>(R.id.restTimerText).text =
                String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60)
    }
}
