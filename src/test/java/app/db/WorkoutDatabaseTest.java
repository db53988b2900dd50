/*
 * End-to-end test of the store through the UI. After launch it saves the day's training and enters
 * the four start parameters on the progress form. It then opens WorkoutDatabase directly to check
 * day 1 and progress 1, and finally checks the Home header. tap and enter drive the screens
 * through Host, and every tap is followed by one second of host time so the next screen is up
 * before the next step.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.EditText;
import app.activity.types.ActivityType;
import app.activity.types.Day;
import app.progress.model.Progress;
import com.google.gson.Gson;
import com.lorberia.workout100days.R;
import host.Host;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A day's status and the progress values, entered on their screens, are in the store and shown again. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDatabaseTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Host host = new Host(System.out);

    private void tap(String target) {
        host.tap(target);
        host.advance(Duration.ofMillis(1000));
    }

    /**
     * Finds the row layout first and then its parameterValue field, since every row holds a field
     * with that same id.
     */
    private void enter(int row, String text) {
        ((EditText) host.current().findViewById(row).findViewById(R.id.parameterValue)).setText(text);
    }

    @Test
    public void dayStatusAndProgressValuesAreStoredAndReadBack() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("brokenSeal", true).commit();
        host.launch();
        host.advance(Duration.ofMillis(3000));

        tap("buttonTraining");
        tap("buttonJustSaveTraining");
        tap("Progress");
        tap("changeProgress");
        tap("Change parameters");
        enter(R.id.pullUpsLayout, "7");
        enter(R.id.pushUpsLayout, "20");
        enter(R.id.squatsLayout, "30");
        enter(R.id.weightLayout, "70.5");
        tap("buttonSave");

        WorkoutDatabase store = new WorkoutDatabase(app, new Gson());
        // Item 1 is the day saved through buttonJustSaveTraining; passed must be true and the type
        // TRAINING.
        Day day = store.getItemById(1).blockingGet();
        assertTrue(day.getPassed());
        assertEquals(ActivityType.TRAINING, day.getActivityType());
        // The day saved this way is expected to record 4 actual circles.
        assertEquals(4, day.getActualCircles());
        Progress start = store.getFolderById(1).blockingGet();
        // Joining the four fields into one string shows every value on a failure; 70.5 must come
        // back exactly as entered.
        assertEquals("7 20 30 70.5", start.getPullUps() + " " + start.getPushUps() + " " + start.getSquats() + " " + start.getWeight());

        tap("Home");
        // Home's header for the day shows the saved state, read after the store checks.
        assertEquals("Workout done", ((android.widget.TextView) host.current().findViewById(R.id.trainingHeaderDay)).getText().toString());
    }
}
