/*
 * Runs day 1's training from Home through the start screen, then checks the rest screen between
 * circles and what WorkoutDatabase holds afterwards. startTraining stores a 15-second rest and
 * leaves the app on the first circle. Each test then taps Next to finish a circle and advances
 * virtual time to watch the rest timer count down and hand back to EditTrainingActivity. storedDay
 * and prefs read the persisted state directly, outside the app's screens.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import app.activity.types.Day;
import app.db.WorkoutDatabase;
import com.google.gson.Gson;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingActivity;
import com.lorberia.workout100days.screens.activity_rest.RestActivity;
import host.Host;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Day 1's training from Home: warm up, four circles with the rest screen between, cool down. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class TrainingExecutionTest {

    private Host host;

    @Before
    public void startTraining() {
        // What the onboarding and the rest-time setting would have stored.
        prefs().edit().putBoolean("brokenSeal", true).putInt("preferencesRestTime", 15).commit();
        host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofMillis(2500));
        host.tap("buttonTraining");
        host.advance(Duration.ofSeconds(1));
        host.tap("buttonStartTraining");
        host.advance(Duration.ofSeconds(1));
        // This Next passes the warm-up, so the first Next in each test ends a circle and opens the
        // rest screen.
        host.tap("Next");
        host.advance(Duration.ofSeconds(1));
    }

    @Test
    public void circlesWithRestBetweenThenTheDayIsDoneOnHome() {
        for (int circle = 1; circle <= 4; circle++) {
            host.tap("Next");
            host.advance(Duration.ofMillis(500));
            assertTrue(host.current() instanceof RestActivity);
            // The 15-second rest shows as "0:15". After 8 seconds it must read 0:07, with 0:06
            // also accepted for tick timing. After another 8 seconds, 16 in all, the rest has
            // ended and the editor is back.
            assertEquals("0:15", text(R.id.restTimerText));
            host.advance(Duration.ofSeconds(8));
            assertTrue(text(R.id.restTimerText).matches("0:0[67]"));
            host.advance(Duration.ofSeconds(8));
            assertTrue(host.current() instanceof EditTrainingActivity);
        }
        // After the fourth rest, the day is already stored as passed with 4 circles, before the
        // final Next.
        Day stored = storedDay(1);
        assertTrue(stored.getPassed());
        assertEquals(4, stored.getActualCircles());

        host.tap("Next");
        host.advance(Duration.ofSeconds(1));
        // The default of 0 makes a missing key fail; -1 is expected once the last Next has run.
        assertEquals(-1, prefs().getInt("activeTrainingCircle", 0));
        host.tap("buttonSaveTrainingPassed");
        host.advance(Duration.ofSeconds(1));
        // Home's header now shows the common_workout string for the done day.
        assertEquals(host.current().getString(R.string.common_workout), text(R.id.trainingHeaderDay));
    }

    @Test
    public void stoppingBeforeThePlannedCirclesAsksAndKeepsTheCirclesDone() {
        host.tap("Next");
        // 16 seconds covers the whole 15-second rest, so exactly one circle is done when Stop is
        // tapped.
        host.advance(Duration.ofSeconds(16));
        host.tap("Stop");
        // Stopping short of the planned circles asks first. The negative button keeps the training
        // going with 1 circle stored, and the positive button ends it, shows the save button and
        // marks the day passed with that 1 circle.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        host.tap(host.current().getString(R.string.endTrainingExecutionDialogNegativeButton));
        assertTrue(host.current() instanceof EditTrainingActivity);
        assertEquals(1, storedDay(1).getActualCircles());

        host.tap("Stop");
        host.tap(host.current().getString(R.string.endTrainingExecutionDialogPositiveButton));
        host.advance(Duration.ofSeconds(1));
        assertTrue(host.current().findViewById(R.id.buttonSaveTrainingPassed).isShown());
        assertEquals(1, storedDay(1).getActualCircles());
        assertTrue(storedDay(1).getPassed());
    }

    @Test
    public void leavingTheRestEarlyStopsItsTimer() {
        host.tap("Next");
        host.advance(Duration.ofSeconds(5));
        // Leaving 5 seconds into the rest returns to the editor. The next rest must start again
        // from 0:15, showing the first timer did not keep running or carry over.
        host.back();
        assertTrue(host.current() instanceof EditTrainingActivity);
        host.tap("Next");
        host.advance(Duration.ofMillis(500));
        assertEquals("0:15", text(R.id.restTimerText));
    }

    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    private static Day storedDay(int number) {
        // try-with-resources closes the database once blockingGet has returned the Day.
        try (WorkoutDatabase database = new WorkoutDatabase(RuntimeEnvironment.getApplication(), new Gson())) {
            return database.getItemById(number).blockingGet();
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
