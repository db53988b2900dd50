/*
 * Checks the plan stored for a day when its training is opened. openTraining sets the day and
 * today's date as the last setup, launches, taps buttonTraining, and reads the day back from
 * WorkoutDatabase. plan turns that day into a compact string of circles, exercise types and
 * counts, so one equality check covers it all.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;
import app.activity.types.ActivityType;
import app.activity.types.Day;
import app.activity.types.ExecutionType;
import app.activity.types.Training;
import app.db.WorkoutDatabase;
import com.google.gson.Gson;
import host.Host;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The day's plan, generated when the user opens the day's training from Home, and stored. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutGeneratorTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Opens today's training on the given day and returns what the store then holds for it. */
    private Day openTraining(int day) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("brokenSeal", true)
                .putInt("preferencesTrainingDay", day)
                .putString("preferencesDateLastDaySetup", new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()))
                .commit();
        Host host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofMillis(3000));
        host.tap("buttonTraining");
        host.advance(Duration.ofMillis(1000));
        // Reads the item whose id is the day number, so the plan saved for that day is the one
        // checked.
        return new WorkoutDatabase(app, new Gson()).getItemById(day).blockingGet();
    }

    private static String plan(Day day) {
        List<String> plan = new ArrayList<>();
        for (Training training : day.getTrainings()) {
            plan.add(training.getTrainingType() + " " + training.getCount());
        }
        // Gives for example "5 x [PULL_UPS 1, SQUATS 2]": the planned circles, then each
        // training's type and count in stored order.
        return day.getPlannedCircles() + " x " + plan;
    }

    @Test
    public void aPlainDayStoresFourExercisesWithLungesFromDay29() {
        Day stored = openTraining(30);

        assertEquals(ActivityType.TRAINING, stored.getActivityType());
        assertEquals(ExecutionType.CIRCLES, stored.getExecutionType());
        // Day 30 is a plain circles day with five circles of four exercises, and lunges are
        // included since day 29.
        assertEquals("5 x [PULL_UPS 1, SQUATS 2, PUSH_UPS 2, LUNGES 2]", plan(stored));
    }

    @Test
    public void aTurboDayStoresItsOwnSet() {
        Day stored = openTraining(93);

        // Day 93 is a turbo day: one pass through five exercises, the fifth with a count of 10.
        assertEquals(ExecutionType.TURBO, stored.getExecutionType());
        assertEquals(5, stored.getTrainings().size());
        assertEquals(1, stored.getPlannedCircles());
        assertEquals(10, stored.getTrainings().get(4).getCount());
    }
}
