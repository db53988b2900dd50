/*
 * Drives RestTimerService under Robolectric with a paused main looper. start builds the service
 * with a timerLength in seconds, and idle moves the looper clock forward. The tests then read what
 * the service leaves behind: broadcasts caught by a receiver registered before each test, the
 * title of notification 3, the vibrator shadow, and the sound pool read by reflection. The cases
 * cover a full countdown, a quiet finish with both alerts turned off, and a stop command that
 * cancels a running timer.
 */
package com.lorberia.workout100days.intent_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import androidx.preference.PreferenceManager;
import com.lorberia.workout100days.R;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RestTimerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void listen() {
        // Registered before every test so each broadcast the service sends lands in broadcasts;
        // RECEIVER_NOT_EXPORTED shuts out other apps.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Copied, so each stored intent keeps the extras it was received with.
                broadcasts.add(new Intent(intent));
            }
        }, new IntentFilter("com.lorberia.workout100days.intent_service.RestTimerServiceBroadcast"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Test
    public void countsDownWithTicksAndANotificationThenFinishesWithVibrationAndSound() throws Exception {
        ServiceController<RestTimerService> timer = start(3);
        // 160 ms in, the first notification still shows the full 3 seconds.
        idle(160);
        assertEquals("\u041e\u0442\u0434\u044b\u0445... 0:03", notificationTitle());
        idle(1000);
        long left = broadcasts.get(broadcasts.size() - 1).getLongExtra("keyTickMillis", -1);
        // After 1160 ms of a 3000 ms timer, 3000 - 1160 leaves about 1840 ms. The window from 1800
        // to 1900 allows for where the last tick fell.
        assertTrue(left > 1800 && left < 1900);
        assertTrue(RestTimerService.Companion.isRunning());
        assertEquals("\u041e\u0442\u0434\u044b\u0445... 0:02", notificationTitle());

        // At 3160 ms the timer has run out: the last broadcast is the stop command and isRunning
        // turns false.
        idle(2000);
        assertEquals("timerCommandStop", broadcasts.get(broadcasts.size() - 1).getStringExtra("timerCommand"));
        assertFalse(RestTimerService.Companion.isRunning());
        assertEquals(app.getString(R.string.rest_complete), notificationTitle());
        // With no preferences written, the finish vibrates for 1000 ms and plays R.raw.timer.
        assertEquals(1000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(shadowOf(soundPool(timer.get())).wasResourcePlayed(R.raw.timer));
    }

    @Test
    public void finishKeepsQuietWhenVibrationAndSoundAreOff() throws Exception {
        // Both alerts are turned off, so the finish must stay silent, yet the notification still
        // changes.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("preferencesVibrate", false).putBoolean("preferencesSound", false).commit();
        ServiceController<RestTimerService> timer = start(1);
        // 1500 ms covers the 1-second timer and its finish.
        idle(1500);
        assertEquals(app.getString(R.string.rest_complete), notificationTitle());
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(shadowOf(soundPool(timer.get())).wasResourcePlayed(R.raw.timer));
    }

    @Test
    public void anotherCommandCancelsTheTimer() {
        ServiceController<RestTimerService> timer = start(5);
        idle(1000);
        // A second start command with start id 2 carries the stop command to the running service.
        timer.withIntent(new Intent().putExtra("timerCommand", "timerCommandStop")).startCommand(0, 2);
        int before = broadcasts.size();
        idle(6000);
        // No broadcast in the 6 s that follow, well past the 5 s timer's end, shows the countdown
        // was cancelled rather than finished.
        assertEquals(before, broadcasts.size());
        assertFalse(RestTimerService.Companion.isRunning());
    }

    private ServiceController<RestTimerService> start(int seconds) {
        Intent intent = new Intent(app, RestTimerService.class).putExtra("timerLength", seconds);
        // create and then startCommand with flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(RestTimerService.class, intent).create().startCommand(0, 1);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String notificationTitle() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 3 is the notification id checked; the shadow returns the latest notification posted with
        // it.
        Notification notification = shadowOf(manager).getNotification(3);
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static SoundPool soundPool(RestTimerService service) throws Exception {
        // soundPool is a private field, so it is read by reflection and its shadow asked what was
        // played.
        Field field = RestTimerService.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(service);
    }
}
