/*
 * Runs a rest countdown as a started service. An intent with timerCommand start, the default when
 * the extra is absent, and a timerLength in seconds begins a CountDownTimer; any other command
 * cancels it and stops the service. Each 50 ms tick broadcasts the remaining milliseconds and,
 * when the shown minutes:seconds value changes, reposts an ongoing notification. On finish it
 * broadcasts a stop command, posts a dismissable completion notification and, according to
 * AppPreferences2, vibrates and plays a preloaded sound. The companion's isRunning and lastValue
 * are static state shared across service instances.
 */
package com.lorberia.workout100days.intent_service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import app.prefs.AppPreferences2
import com.lorberia.workout100days.R
import com.lorberia.workout100days.notification.NotificationActivity

class RestTimerService : Service() {

    /**
     * One intent is reused for every broadcast, so extras accumulate: after the first tick
     * keyTickMillis stays set, and the stop broadcast from onFinish still carries the last tick's
     * value.
     */
    private val broadcastIntent = Intent("com.lorberia.workout100days.intent_service.RestTimerServiceBroadcast")
    private lateinit var notificationManager: NotificationManager
    private lateinit var vibrator: Vibrator
    private lateinit var audioManager: AudioManager
    private var soundPool: SoundPool? = null
    /**
     * Set in onCreate from the load call; onFinish skips playback while it is null.
     */
    private var soundId: Int? = null
    private var timer: CountDownTimer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true

        notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Notification channels exist only from Android O; the channel has no sound so the
        // frequent countdown updates stay quiet, and the finish sound comes from the SoundPool
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("100_rest_timer", "Rest timer", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = "Rest timer notification settings"
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)

        // SoundPool.Builder and AudioAttributes exist only from Lollipop; older devices use the
        // deprecated constructor on the notification stream.
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) createSoundPool() else createLegacySoundPool()
        soundId = soundPool?.load(this@RestTimerService, R.raw.timer, 1)
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        isRunning = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is ignored, so nothing is started or stopped.
        intent?.let {
            // A missing timerLength gives 0, which makes a CountDownTimer that finishes
            // immediately after start.
            val timerLength = it.getIntExtra("timerLength", 0)
            val command = it.getStringExtra("timerCommand") ?: "timerCommandStart"

            if (command == "timerCommandStart") {
                isRunning = true
                startTimer(timerLength)
            } else {
                timer?.cancel()
                timer = null
                isRunning = false
                // stopSelf(startId) stops only if this is the latest start request, so a newer
                // start delivered meanwhile keeps the service alive.
                stopSelf(startId)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun postNotification(text: String, isSilent: Boolean) {
        val intent = Intent(this, NotificationActivity::class.java)
        // Request code 0 and no flags, so every post reuses the same PendingIntent that opens
        // NotificationActivity.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent, 0)

        val builder = NotificationCompat.Builder(this, "100_rest_timer")
        builder.setContentTitle(text)
        builder.setContentText(getString(R.string.app_name))
        builder.setAutoCancel(true)
        // Countdown updates are ongoing so they cannot be swiped away; the silent completion
        // notice is not, and autoCancel removes it on tap.
        builder.setOngoing(!isSilent)
        builder.setSmallIcon(R.mipmap.ic_workout_notification)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.workout_launcher))
        builder.setWhen(System.currentTimeMillis())
        builder.setContentIntent(pendingIntent)
        val notification: Notification = builder.build()

        // The fixed id 3 makes each post replace the previous notification instead of adding
        // another.
        notificationManager.notify(3, notification)
    }

    private fun startTimer(timerLength: Int) {
        // A start while a countdown runs is ignored, so its new timerLength is dropped until the
        // current timer finishes or is stopped.
        if (timer != null) {
            return
        }

        // timerLength is in seconds; for example, 90 gives 90000 ms, ticking every 50 ms.
        timer = object : CountDownTimer(timerLength * 1000L, 50) {
            override fun onFinish() {
                // Clearing timer lets the next start command create a new countdown.
                isRunning = false
                timer = null
                broadcastIntent.putExtra("timerCommand", "timerCommandStop")
                sendBroadcast(broadcastIntent)

                postNotification(getString(R.string.rest_complete), true)
                // Preferences are read at finish time, so changes made during the countdown take
                // effect.
                val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                val preferences = AppPreferences2(sharedPreferences)
                if (preferences.isVibrate()) {
                    vibrate()
                }

                soundId?.let {
                    if (preferences.isSound()) {
                        // Plays once at 0.6 volume on both channels, with priority 0, no loop and
                        // normal rate.
                        soundPool?.play(it, 0.6f, 0.6f, 0, 0, 1f)
                    }
                }
            }

            override fun onTick(l: Long) {
                isRunning = true
                broadcastIntent.putExtra("keyTickMillis", l)
                sendBroadcast(broadcastIntent)

                // Example: l = 75400 gives secondsLeft 75, minutes 1, secondsDigit 16 and t 17.
                val secondsLeft = (l / 1000.0f).toInt()
                val minutes = secondsLeft / 60
                val secondsDigit = secondsLeft % 60 + 1
                val t = minutes + secondsDigit

                // Only refresh the notification when the displayed value changes
                if (t != lastValue) {
                    lastValue = t
                    // Pads to two digits only for values 1 through 9; 0 and values of 10 or more
                    // print unchanged, so minutes 0 and secondsDigit 5 give 0:05.
                    val minute: String = if (1 > minutes || 9 < minutes) minutes.toString() else "0" + minutes
                    val second: String = if (1 > secondsDigit || 9 < secondsDigit) secondsDigit.toString() else "0" + secondsDigit
                    val text = "\u041e\u0442\u0434\u044b\u0445... " + minute + ":" + second
                    postNotification(text, false)
                }
            }
        }
        timer?.start()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun createSoundPool(): SoundPool {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        return SoundPool.Builder().setAudioAttributes(audioAttributes).build()
    }

    /**
     * Allows up to five simultaneous streams on the notification stream, with srcQuality 0.
     */
    private fun createLegacySoundPool() = SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0)

    /**
     * Vibrates once for one second, using VibrationEffect from Android O and the millisecond
     * overload before it.
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(1000L)
            }
        }
    }

    companion object {

        /**
         * Static, so it outlives any single service instance; it is set true on creation, on start
         * and on each tick, and false on stop, finish and destroy.
         */
        var isRunning = false
        /**
         * The last minutes-plus-seconds value shown in the notification; starting at -1 makes the
         * first tick after process start post, since t is at least 1.
         */
        var lastValue = -1
    }
}
