/*
 * Robolectric test of how the day count moves on at start-up. Each case writes a training day and
 * the date it was last set into the default shared preferences, then launches the app through
 * Host. It then checks the number of items in WorkoutDatabase and the preferences the app wrote
 * back. daysAgo uses the same dd.MM.yyyy format as the stored date, so the two strings can be
 * compared directly.
 */
package app.data.stats;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import app.db.WorkoutDatabase;
import com.google.gson.Gson;
import host.Host;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The current day moves on with the dates between two starts of the app, and the missing days are stored. */
@RunWith(RobolectricTestRunner.class)
public class DayCounterTest {

    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String daysAgo(int days) {
        Calendar date = Calendar.getInstance();
        // A negative count on Calendar.add steps back across month and year ends.
        date.add(Calendar.DATE, -days);
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date.getTime());
    }

    /** Starts the app on the day it stored at its last start, that many days ago; returns the day count stored. */
    private int startAfter(int day, int daysAgo) {
        // commit writes synchronously, so the values are in place before the app reads them at
        // launch.
        preferences.edit()
                .putBoolean("brokenSeal", true)
                .putInt("preferencesTrainingDay", day)
                .putString("preferencesDateLastDaySetup", daysAgo(daysAgo))
                .commit();
        Host host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofMillis(3000));
        return new WorkoutDatabase(RuntimeEnvironment.getApplication(), new Gson()).countItems().blockingGet();
    }

    @Test
    public void threeDaysLaterTheDayIsFourAndDays1To4AreStored() {
        // Day 1 was set 3 days ago, so 1 + 3 gives day 4. One stored item for each of days 1 to 4
        // makes countItems return 4.
        assertEquals(4, startAfter(1, 3));

        assertEquals(4, preferences.getInt("preferencesTrainingDay", 0));
        // daysAgo(0) is today's date, which the app stores as the new setup date.
        assertEquals(daysAgo(0), preferences.getString("preferencesDateLastDaySetup", ""));
    }

    @Test
    public void theDayStopsAt100() {
        // 98 + 5 would be 103, but the day is held at 100, and the item count is 100 as well.
        assertEquals(100, startAfter(98, 5));

        assertEquals(100, preferences.getInt("preferencesTrainingDay", 0));
    }
}
