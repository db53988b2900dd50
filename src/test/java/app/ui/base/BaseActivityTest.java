/*
 * Checks BaseActivity.scheduleReminder against Robolectric's alarm manager shadow. Turning the
 * reminder on with a time one hour in the past sets one daily repeating alarm for that time
 * tomorrow, and turning it off removes it.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.preference.PreferenceManager;
import host.Host;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void theReminderIsSetForTheNextTrainingTimeAndCancelledWhenOff() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("brokenSeal", true).commit();
        Host host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofMillis(2100));
        BaseActivity main = (BaseActivity) host.current();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));

        // An hour ago today: the first reminder comes tomorrow, then every day.
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        // now is read just before scheduling, so the expected wait is about 23 hours. The window
        // of 21 to 24 hours leaves room for the seconds not passed to scheduleReminder and for a
        // clock change.
        long now = System.currentTimeMillis();
        main.scheduleReminder(hourAgo.get(Calendar.HOUR_OF_DAY), hourAgo.get(Calendar.MINUTE), true);
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
        assertEquals(1, set.size());
        long wait = set.get(0).getTriggerAtMs() - now;
        assertTrue(wait > Duration.ofHours(21).toMillis() && wait < Duration.ofHours(24).toMillis());
        // INTERVAL_DAY makes the alarm repeat every 24 hours after its first firing.
        assertEquals(AlarmManager.INTERVAL_DAY, set.get(0).getIntervalMs());

        main.scheduleReminder(hourAgo.get(Calendar.HOUR_OF_DAY), hourAgo.get(Calendar.MINUTE), false);
        // Passing false for the same time cancels the alarm, so the shadow holds none.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
