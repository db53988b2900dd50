/*
 * Exercises the Trainings tab of Main, starting on day 3 with today's date as the last setup, so
 * the launch stays on day 3. Each test switches between the calendar and the list, or opens a
 * day's menu. The stored Day rows are then read back through a fresh WorkoutDatabase, and the
 * stored flags through the default preferences. rows() turns the list into text such as "3 open;2
 * done;1 open;", so a status change can be checked in one comparison.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.activity.types.ActivityType;
import app.activity.types.Day;
import app.db.WorkoutDatabase;
import app.binding.BindingViewHolder;
import app.ui.binding.TrainingBaseBinding;
import com.google.gson.Gson;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingActivity;
import host.Host;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrainingsFragmentTest {

    private final Host host = new Host(new PrintStream(new ByteArrayOutputStream(), true));

    /** Opens the Trainings tab on day 3, as the app leaves things after onboarding and two days. */
    @Before
    public void openTrainings() {
        // The date is written as dd.MM.yyyy for today; the app compares it with the current date
        // when it decides whether to move the day on.
        preferences().edit()
                .putBoolean("brokenSeal", true)
                .putInt("preferencesTrainingDay", 3)
                .putString("preferencesDateLastDaySetup", new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()))
                .commit();
        host.launch();
        host.advance(Duration.ofMillis(4000));
        tap("Trainings");
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Day stored(int dayNumber) {
        // Opens a separate database for each read and closes it through try-with-resources;
        // blockingGet waits for the row.
        try (WorkoutDatabase database = new WorkoutDatabase(RuntimeEnvironment.getApplication(), new Gson())) {
            return database.getItemById(dayNumber).blockingGet();
        }
    }

    private void tap(String target) {
        host.tap(target);
        host.advance(Duration.ofMillis(500));
    }

    private View view(int id) {
        return host.current().findViewById(id);
    }

    /** The rows of the list, top first: day number and whether the row shows the day as done. */
    private String rows() {
        // Each row must already be laid out, because findViewHolderForAdapterPosition gives null
        // for rows that are not on screen.
        RecyclerView list = (RecyclerView) view(R.id.training_days_recycler);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TrainingBaseBinding row = (TrainingBaseBinding) ((BindingViewHolder<?>) list.findViewHolderForAdapterPosition(i)).getBinding();
            // A visible cardView marks a done row; after day 2 is marked sick, the expected text
            // is "3 open;2 done;1 open;".
            rows.append(row.getData().getDayNumber()).append(row.cardView.getVisibility() == View.VISIBLE ? " done" : " open").append(';');
        }
        return rows.toString();
    }

    @Test
    public void dayListShowsTheStatusOfADayMarkedDone() {
        tap("toggle_list");
        assertEquals("3 open;2 open;1 open;", rows());

        // In list mode the day is opened by its label "Day 2" rather than by a calendar cell.
        tap("Day 2");
        tap("Sick day");
        assertEquals(ActivityType.SICK, stored(2).getActivityType());
        assertTrue(stored(2).getPassed());
        assertEquals("3 open;2 done;1 open;", rows());
    }

    @Test
    public void switchShowsTheListOrTheCalendarAndIsKept() {
        assertEquals(View.VISIBLE, view(R.id.calendar_view_container).getVisibility());
        tap("toggle_list");
        assertEquals(View.VISIBLE, view(R.id.training_days_recycler).getVisibility());
        assertEquals(View.GONE, view(R.id.calendar_view_container).getVisibility());
        // The read's default is true, so the check fails unless the switch actually wrote false;
        // the later check uses false as the default for the same reason.
        assertFalse(preferences().getBoolean("calendarView", true));
        tap("toggle_calendar");
        assertEquals(View.VISIBLE, view(R.id.calendar_view_container).getVisibility());
        assertTrue(preferences().getBoolean("calendarView", false));
    }

    @Test
    public void tapOnTheCurrentDayOpensItsTraining() {
        // "3" is the calendar cell for the current day, and Training in its menu opens the editor.
        tap("3");
        tap("Training");
        assertEquals(EditTrainingActivity.class, host.current().getClass());
        // The extra's key is taken from createArgs(3), so the test needs only that its single key
        // holds 3.
        assertEquals(3, host.current().getIntent().getExtras().getInt(
                EditTrainingActivity.Companion.createArgs(3).keySet().iterator().next()));
        // The editor's day is also kept in preferences as activeTrainingDay.
        assertEquals(3, preferences().getInt("activeTrainingDay", 0));
    }

    @Test
    public void deleteOnADoneDayAsksThenMakesItOpenAgain() {
        tap("2");
        tap("Rest day");
        assertTrue(stored(2).getPassed());

        tap("2");
        tap("Delete training");
        // button2 is the dialog's negative button and must leave the day done; button1 below is
        // the positive one and clears it.
        tap("button2");
        assertTrue(stored(2).getPassed());
        tap("2");
        tap("Delete training");
        tap("button1");
        assertFalse(stored(2).getPassed());
        // Deleting resets both fields: passed becomes false and the activity type goes back to
        // NONE.
        assertEquals(ActivityType.NONE, stored(2).getActivityType());
    }
}
