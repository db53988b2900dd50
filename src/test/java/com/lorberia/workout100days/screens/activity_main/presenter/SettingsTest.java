/*
 * Exercises the Settings tab of the main screen through a Host that prints screen dumps and
 * outgoing intents into the printed buffer, on a fixed 360x640dp xhdpi display with native
 * graphics. Every test first calls openSettings to go from a fresh launch to the Settings tab. It
 * then acts through taps, values typed into dialogs and virtual clock advances. Results are
 * checked in the screen text returned by screen(), in the default shared preferences, and in the
 * reminder alarm that reminder() finds in the shadow alarm manager.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import app.data.dao.result.ResultDaoImpl;
import app.data.stats.LocaleManager;
import app.db.WorkoutDatabase;
import app.progress.model.Progress;
import com.google.gson.Gson;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity;
import host.Host;
import host.HostRunner;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    /**
     * Collects everything the host prints: screen() clears it before each dump, and the link test
     * reads the accumulated output.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * These are the default preferences the app reads, so tests can seed values before launch and
     * check what the settings screen wrote.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private Host host;

    /** From a fresh install through the last step to the Settings tab. */
    private void openSettings() {
        host = new Host(new PrintStream(printed, true));
        host.launch();
        host.advance(Duration.ofMillis(2500));
        host.tap("buttonGo");
        host.advance(Duration.ofSeconds(3));
        host.tap("Settings");
        host.advance(Duration.ofSeconds(1));
        // Auto-scheduling is turned off only after navigation, so alarms set by later steps stay
        // queued for inspection instead of firing on the next clock advance.
        ShadowAlarmManager.setAutoSchedule(false);
    }

    private String screen() {
        // Resetting first makes the returned text hold only this dump.
        printed.reset();
        host.screen();
        return printed.toString();
    }

    private void pickDay(int day) {
        host.tap("Current day");
        host.advance(Duration.ofMillis(500));
        // The day is typed into the dialog's dayValue field and confirmed with OK, as a user would
        // enter it.
        host.type("dayValue", String.valueOf(day));
        host.tap("OK");
        host.advance(Duration.ofMillis(500));
    }

    private void pickTrainingTime(int hour, int minute) {
        host.tap("Training time");
        host.advance(Duration.ofMillis(500));
        // Switches the time picker to keyboard input so that the hour and minute can be typed
        // instead of dragged on the clock face.
        host.tap("toggle_mode");
        host.type("input_hour", String.valueOf(hour));
        host.type("input_minute", String.valueOf(minute));
        host.tap("OK");
        host.advance(Duration.ofMillis(500));
    }

    /**
     * The daily reminder that the app keeps with the alarm manager, or null. Its first time is
     * already past when it is set, so the test keeps the host from firing it at once.
     */
    private ShadowAlarmManager.ScheduledAlarm reminder() {
        AlarmManager alarms = host.current().getSystemService(AlarmManager.class);
        // Skips alarms that have no PendingIntent and matches on the class name of the component
        // its saved intent targets.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.operation != null && shadowOf(alarm.operation).getSavedIntent().getComponent()
                    .getClassName().endsWith(".NotificationPublisher")) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void restTimeChosenIsStoredWhereTheRestScreenReadsIt() {
        openSettings();
        host.tap("Rest time");
        host.advance(Duration.ofMillis(500));
        // The value is typed into the number picker's input field and then confirmed with OK.
        host.type("numberpicker_input", "90");
        host.tap("OK");
        host.advance(Duration.ofMillis(500));
        String rest = screen();
        assertTrue(rest, rest.contains("\"90 sec\""));
        // The chosen value must be visible in the row and stored under the key the rest screen
        // reads.
        assertEquals(90, preferences.getInt("preferencesRestTime", 0));
    }

    @Test
    public void currentDayMovedBackClearsTheMilestoneFlagsItCrosses() {
        openSettings();
        pickDay(45);
        // The four flags are set only after the day reaches 45, so the next change starts with
        // every flag on.
        for (String flag : new String[] {"firstCircleIncreaseNextDayWarning", "firstCircleIncreaseWarning",
                "secondCircleIncreaseNextDayWarning", "secondCircleIncreaseWarning"}) {
            preferences.edit().putBoolean(flag, true).commit();
        }
        // Moving from day 45 to day 20 must clear both next-day warnings but keep both increase
        // warnings set.
        pickDay(20);
        assertTrue(screen().contains("\"20\""));
        assertEquals(20, preferences.getInt("preferencesTrainingDay", 0));
        // The day before the change and today's date in dd.MM.yyyy are both recorded with the new
        // day.
        assertEquals(45, preferences.getInt("previousTrainingDay", 0));
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()),
                preferences.getString("preferencesDateLastDaySetup", ""));
        assertFalse(preferences.getBoolean("firstCircleIncreaseNextDayWarning", true));
        assertFalse(preferences.getBoolean("secondCircleIncreaseNextDayWarning", true));
        assertTrue(preferences.getBoolean("firstCircleIncreaseWarning", false));
        assertTrue(preferences.getBoolean("secondCircleIncreaseWarning", false));
        assertTrue(reminder() != null);

        pickDay(23);
        // Stepping from 23 down to 22 is what clears the first circle's increase warning.
        pickDay(22);
        assertFalse(preferences.getBoolean("firstCircleIncreaseWarning", true));
    }

    @Test
    public void fullResetClearsEverythingAndRestartsTheLastStepOnDayOne() {
        openSettings();
        pickDay(5);
        preferences.edit().putInt("preferencesRestTime", 90).commit();
        // Writes straight to the app's database, so the reset has a stored result to wipe.
        ResultDaoImpl results = new ResultDaoImpl(new WorkoutDatabase(RuntimeEnvironment.getApplication(), new Gson()));
        results.saveResult(new Progress(1, 1, 7, 20, 30, 70f, null, null, null, false));

        host.tap("Full reset");
        host.advance(Duration.ofMillis(500));
        host.tap("Reset");
        host.advance(Duration.ofSeconds(3));
        assertTrue(host.current() instanceof LastStepPreparingActivity);
        assertFalse(preferences.contains("preferencesRestTime"));
        // After the reset the row with id 1 can still be read, but its pull-up count is -1.
        assertEquals(Integer.valueOf(-1), results.getById(1).blockingGet().getPullUps());

        host.tap("buttonGo");
        host.advance(Duration.ofSeconds(3));
        host.tap("Settings");
        host.advance(Duration.ofSeconds(1));
        String settings = screen();
        // After going through the last step again, Settings shows day 1 and the default 60-second
        // rest.
        assertTrue(settings, settings.contains("\"Current day\"") && settings.contains("\"1\"") && settings.contains("\"60 sec\""));
    }

    @Test
    public void languageSwitchShowsTheOtherLanguagesStrings() {
        openSettings();
        host.tap("Language");
        host.advance(Duration.ofMillis(500));
        host.tap("Русский");
        host.advance(Duration.ofSeconds(1));
        String russian = screen();
        assertTrue(russian, russian.contains("\"Язык\"") && russian.contains("\"Время отдыха\""));
        // The language switch also changes where LocaleManager looks for the book content.
        assertEquals("book/ru", LocaleManager.INSTANCE.getBookPath(RuntimeEnvironment.getApplication()));

        // The row's label is now in Russian, so it is tapped by that label to switch back.
        host.tap("Язык");
        host.advance(Duration.ofMillis(500));
        host.tap("English");
        host.advance(Duration.ofSeconds(1));
        String english = screen();
        assertTrue(english, english.contains("\"Language\"") && english.contains("\"English\""));
    }

    @Test
    public void trainingTimeAndTheWorkoutSwitchRescheduleTheReminder() {
        openSettings();
        pickTrainingTime(7, 30);
        assertTrue(screen().contains("\"07:30\""));
        assertEquals("07:30", preferences.getString("preferencesNotificationsTime", ""));
        Calendar at = Calendar.getInstance();
        // The trigger time is read in the default time zone and must match the chosen 07:30,
        // repeating every day.
        at.setTimeInMillis(reminder().getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, reminder().getIntervalMs());

        // Reopened in the afternoon, the picker keeps the morning hour.
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Moves the default zone so that the local clock reads 18:00 whatever the UTC hour. For
        // example, at 10 UTC (54 - 10) % 24 - 12 gives +8, and 10 + 8 = 18; at 3 UTC the result is
        // -9, which also gives 18:00 on the previous day.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((54 - utcHour) % 24 - 12)));
        try {
            host.tap("Training time");
            host.advance(Duration.ofMillis(500));
            host.tap("OK");
            host.advance(Duration.ofMillis(500));
        } finally {
            // Restored in finally, so a failed tap cannot leave the changed zone in place for
            // later tests.
            TimeZone.setDefault(zone);
        }
        assertEquals("07:30", preferences.getString("preferencesNotificationsTime", ""));

        host.tap("Workout done");
        assertFalse(preferences.getBoolean("notificationsTraining", true));
        // Turning off the workout switch must remove the daily alarm entirely, not only change the
        // stored flag.
        assertNull(reminder());
        host.tap("Remind me to enter my results");
        assertFalse(preferences.getBoolean("notificationsFillMax", true));
    }

    @Test
    public void theWorkoutSwitchOffAfterTheReminderWasTappedStopsTheReminder() {
        openSettings();
        // Lets the host fire alarms when their time is reached, so the reminder set five minutes
        // ahead shows up within the 20-minute advance.
        ShadowAlarmManager.setAutoSchedule(true);
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 5);
        pickTrainingTime(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        host.advance(Duration.ofMinutes(20));
        assertTrue(screen().contains("notification: 100 days | Day 1. Article for day 1"));

        host.tap("Day 1. Article for day 1");
        host.advance(Duration.ofSeconds(3));
        host.back();
        host.advance(Duration.ofSeconds(2));
        host.tap("Settings");
        host.advance(Duration.ofSeconds(2));
        host.tap("Workout done");
        // Two days of virtual time cover the next two daily triggers; neither notification may
        // appear once the switch is off.
        host.advance(Duration.ofDays(2));
        String later = screen();
        assertFalse(later, later.contains("Day 2. Article for day 2") || later.contains("Day 3. Article for day 3"));
    }

    @Test
    public void linksRateAndFeedbackLeaveTheAppWithTheirIntents() {
        openSettings();
        // Each tap leaves the app with an intent, and the host prints a line for it instead of
        // starting another app.
        for (String row : new String[] {"YouTube", "Instagram", "Telegram", "Patreon", "Workout shop", "Rate the app", "Feedback"}) {
            host.tap(row);
        }
        // Read without a reset, so the output from all seven taps is checked together.
        String left = printed.toString();
        assertTrue(left, left.contains("leaves the app: android.intent.action.VIEW https://www.youtube.com/user/ExampleTeam package=com.google.android.youtube"));
        assertTrue(left, left.contains("leaves the app: android.intent.action.VIEW https://www.instagram.com/examplechannel/ package=com.instagram.android"));
        assertTrue(left, left.contains("leaves the app: android.intent.action.VIEW https://t.me/examplechannel package=org.telegram.messenger"));
        assertTrue(left, left.contains("leaves the app: android.intent.action.VIEW http://patreon.com/examplecreator package=com.patreon.android"));
        assertTrue(left, left.contains("leaves the app: android.intent.action.VIEW http://shop.example/?utm_source=ANDROID"));
        assertTrue(left, left.contains("leaves the app: android.intent.action.VIEW market://details?id=com.lorberia.workout100days"));
        assertTrue(left, left.contains("leaves the app: android.intent.action.SENDTO mailto:feedback@app.example?subject="));
        // The mail text is URI-encoded, so the version line is followed by an encoded space and
        // the current day text is matched in encoded form.
        assertTrue(left, left.contains(Uri.encode("App version: 1.0.44") + "%20") && left.contains(Uri.encode("Текущий день: 1 (")));
    }

    @Test
    public void loggedInShowsTheProfileRowWhoseLogoutIsConfirmed() {
        // Written before openSettings, so the settings screen already sees a logged-in user when
        // it is created.
        preferences.edit().putInt("KEY_USER_ID", 7).putString("KEY_LOGIN", "anna").putString("KEY_AUTH_TOKEN", "secret").commit();
        openSettings();
        String profile = screen();
        assertTrue(profile, profile.contains("\"anna\""));
        // While logged in, the profile row shows the login and the current day row is hidden.
        assertFalse(profile, profile.contains("\"Current day\""));

        host.tap("Log out");
        host.advance(Duration.ofMillis(500));
        assertTrue(screen().contains("\"Log out of your account?\""));
        // button1 is the positive button of the Android alert dialog, which confirms the logout.
        host.tap("button1");
        host.advance(Duration.ofMillis(500));
        String loggedOut = screen();
        assertTrue(loggedOut, loggedOut.contains("\"Current day\"") && !loggedOut.contains("\"anna\""));
        // After the logout the stored user id reads 0, and the day row returns in place of the
        // profile row.
        assertEquals(0, preferences.getInt("KEY_USER_ID", -1));
    }
}
