/*
 * Drives the training editor through Host from Home. It covers the day's plan, count and mode
 * changes, marking a day done, the exercise list editor, and the paid exercise editor, which is
 * unlocked by feeding purchases straight into onPurchasesUpdated. Assertions read the whole screen
 * as one bar-separated string from screen(), so expectations such as "|2|Squats|" depend on layout
 * order and on which views are visible. Views are found by id name through a full tree walk, with
 * an index where a layout repeats an id, such as one increase button per row.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import host.Host;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class EditTrainingActivityTest {

    /**
     * Created fresh for each test in start, so no activity state carries between tests.
     */
    private Host host;

    @Before
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        // packageName + "_preferences" is the file PreferenceManager uses for default preferences,
        // so the app reads this flag as already set; the 2.5 s pass lets the launch settle before
        // the first tap.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("brokenSeal", true).commit();
        host = new Host(System.out);
        host.launch();
        pass(2.5);
    }

    @Test
    public void todaysTrainingShowsItsPlanAndKeepsTheTunedCountAndMode() {
        openTodaysTraining();
        assertTrue(screen(), screen().contains("|1|Pull-ups|2|Squats|2|Push-ups|2|Squats|Circles|4|"));
        // Raises the first row from 1 to 2 and saves; that 2 is what day 50 later shows for
        // Pull-ups.
        host.tap("buttonIncreaseCount");
        host.tap("buttonJustSaveTraining");
        pass(1);

        // day 50 offers the mode panel; day 1, now done, is the template it starts from
        setCurrentDay(50);
        openTodaysTraining();
        assertTrue(screen(), screen().contains("|2|Pull-ups|2|Squats|2|Push-ups|2|Squats|Circles|6|"));
        // Switches from Circles to Approaches, then raises the first row from 2 to 3. Leaving by
        // toolbar_back without the save button must still keep both, as the reopened screen shows.
        host.tap("toggleApproaches");
        pass(1);
        host.tap("buttonIncreaseCount");
        pass(1);
        host.tap("toolbar_back");
        pass(1);

        openTodaysTraining();
        assertTrue(screen(), screen().contains("|3|Pull-ups|2|Squats|2|Push-ups|2|Squats|Approaches|6|"));
    }

    @Test
    public void markingTheDayDoneStoresItAndShowsItOnHome() {
        openTodaysTraining();
        host.tap("buttonJustSaveTraining");
        pass(1);
        // Compared by simple name, since MainActivity is not imported here.
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        assertTrue(screen(), screen().contains("|Workout done|Circles: 4|Pull-ups|1|"));

        host.tap("editTraining");
        pass(1);
        // A done day shows the passed button layout and hides the not-passed one.
        assertTrue(view("layoutButtonsTrainingPassed").isShown());
        assertFalse(view("layoutButtonsTrainingNotPassed").isShown());

        // a done day's circles can be corrected, up to 4 before day 21
        view("buttonIncreaseCount", 4).performClick();
        pass(1);
        assertTrue(screen(), screen().contains("|Circles|4|"));
        view("buttonReduceCount", 4).performClick();
        pass(1);
        assertTrue(screen(), screen().contains("|Circles|3|"));
    }

    @Test
    public void theListEditorAddsRemovesReordersAndSaves() {
        openTodaysTraining();
        host.tap("buttonIncreaseCount#2");
        pass(1);
        host.tap("toolbar_menu");
        pass(1);
        host.tap("Lunges");
        pass(1);
        host.tap("Pull-ups");
        pass(1);
        host.drag("buttonDrag#1", 130);
        pass(1);
        host.tap("toolbar_menu");
        pass(1);

        // The end order traces as follows: the first Squats is raised from 2 to 3, Lunges is
        // appended with 1 and Pull-ups is dropped, leaving Squats 3, Push-ups 2, Squats 2, Lunges
        // 1. The 130-pixel drag then moves Squats 3 below Push-ups.
        assertTrue(screen(), screen().contains("|2|Push-ups|3|Squats|2|Squats|1|Lunges|Circles|4|"));
    }

    @Test
    public void theEditorStaysLockedUntilTheTestsOwnPurchaseReachesTheListener() {
        openTodaysTraining();
        // Before any purchase the circles control is disabled, and neither the editor button nor
        // the buy layout is shown in the list editor.
        assertFalse(view("buttonIncreaseCount", 4).isEnabled());
        host.tap("toolbar_menu");
        pass(1);
        assertFalse(view("button_exercise_editor").isShown());
        assertFalse(view("buy_editor_layout").isShown());

        // without the Play service there are no product details to offer, and nothing is bought
        purchase(BillingClient.BillingResponseCode.USER_CANCELED, 0);
        // A canceled result with a bought-state purchase still leaves the editor button hidden.
        assertFalse(view("button_exercise_editor").isShown());

        // Only an OK result with state 0 reveals the editor button.
        purchase(BillingClient.BillingResponseCode.OK, 0);
        assertTrue(view("button_exercise_editor").isShown());
        host.tap("button_exercise_editor");
        pass(1);
        // Saving before an icon is chosen keeps ExerciseEditorFragment open and shows the prompt
        // to choose one.
        host.tap("button_save");
        pass(1);
        assertTrue(screen(), screen().contains("|Choose an icon|"));
        assertEquals("ExerciseEditorFragment", fragmentShown());
        ((ViewGroup) ((RecyclerView) view("icons_recycler")).getChildAt(2)).getChildAt(0).performClick();
        host.type("edit_exercise_name", "Burpees");
        host.tap("button_save");
        pass(1);
        assertEquals("EditTrainingSetFragment", fragmentShown());
        assertTrue(screen(), screen().contains("|Burpees|"));

        // its row, after the four exercises, a divider, six types and a divider: edit, then add
        clickActionOf((RecyclerView) view("editTrainingSetRecyclerView"), 12, true);
        assertTrue(screen(), screen().contains("|Burpees|Save|"));
        host.type("edit_exercise_name", "Slow burpees");
        host.tap("button_save");
        pass(1);
        // false picks the row's last clickable icon, which puts the renamed exercise into the
        // training with count 1 after the four planned rows.
        clickActionOf((RecyclerView) view("editTrainingSetRecyclerView"), 12, false);
        host.tap("toolbar_menu");
        pass(1);
        assertTrue(screen(), screen().contains("|1|Pull-ups|2|Squats|2|Push-ups|2|Squats|1|Slow burpees|Circles|4|"));

        // The added row shifts the circles control to index 5. With the editor bought, circles can
        // now go past 4 to 5.
        view("buttonIncreaseCount", 5).performClick();
        pass(1);
        assertTrue(screen(), screen().contains("|Circles|5|"));
    }

    @Test
    public void aPendingPurchaseSaysSoAndKeepsTheEditorLocked() {
        openTodaysTraining();
        host.tap("toolbar_menu");
        pass(1);
        // State 4 marks the purchase as pending: the screen says so and the editor button stays
        // hidden.
        purchase(BillingClient.BillingResponseCode.OK, 4);
        pass(1);
        assertTrue(screen(), screen().contains("|The purchase is pending|"));
        assertFalse(view("button_exercise_editor").isShown());
    }

    // ---- helpers

    private void pass(double seconds) {
        // Converts to whole milliseconds by truncation, so 2.5 becomes 2500.
        host.advance(Duration.ofMillis((long) (seconds * 1000)));
    }

    /**
     * Starts from the Home tab each time, so it works whichever screen is current, and waits a
     * second after each tap for the transition.
     */
    private void openTodaysTraining() {
        host.tap("buttonHome");
        pass(1);
        host.tap("imageTraining");
        pass(1);
    }

    /**
     * Goes through Settings and the "Current day" dialog; the day is typed as text into dayValue
     * and confirmed with OK.
     */
    private void setCurrentDay(int day) {
        host.tap("buttonSettings");
        pass(1);
        host.tap("Current day");
        host.type("dayValue", String.valueOf(day));
        host.tap("OK");
        pass(1);
    }

    /** Feeds a purchase of the given state (0 bought, 4 pending) into the app's own listener. */
    private void purchase(int responseCode, int state) {
        try {
            // The purchase is built from JSON with an empty signature; productId "redaktor" is
            // used as it stands. A JSONException is rethrown as AssertionError so callers need not
            // declare it.
            Purchase purchase = new Purchase("{\"productId\":\"redaktor\",\"purchaseToken\":\"t\","
                    + "\"purchaseState\":" + state + ",\"acknowledged\":false}", "");
            ((EditTrainingActivity) host.current()).onPurchasesUpdated(
                    BillingResult.newBuilder().setResponseCode(responseCode).build(),
                    Collections.singletonList(purchase));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        // Lets the listener's follow-up UI work run before the caller's assertions.
        host.settle();
    }

    private View view(String idName) {
        return view(idName, 0);
    }

    /** The n-th view (in layout order) with that id. */
    private View view(String idName, int n) {
        Activity activity = host.current();
        // getIdentifier returns 0 for an unknown name; when nothing matches, found.get(n) throws
        // IndexOutOfBoundsException instead of returning null.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found.get(n);
    }

    /**
     * A depth-first walk that adds a parent before its children, which makes the n in view(idName,
     * n) follow layout order.
     */
    private static void collect(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private String fragmentShown() {
        // Looks up the fragment held by the first view with id "container" and returns its simple
        // class name.
        return ((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(view("container").getId()).getClass().getSimpleName();
    }

    /** The visible texts of the screen and its snackbars, in layout order, each between bars. */
    private String screen() {
        // Starts with a bar so every entry is enclosed on both sides, for example "|Save|Cancel|",
        // which lets a contains check anchor on whole texts.
        StringBuilder text = new StringBuilder("|");
        texts(host.current().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        // An invisible or gone view drops its whole subtree, so texts inside a hidden parent never
        // appear. Empty TextViews are also skipped, so "||" never occurs.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the first or the last icon of the row that takes clicks. */
    private void clickActionOf(RecyclerView list, int position, boolean first) {
        View action = null;
        for (View v : list.getChildAt(position).getTouchables()) {
            // With first true, action is set at the first clickable view and then kept; with
            // false, every clickable view overwrites it, leaving the last one. If none is
            // clickable, action stays null and performClick throws NullPointerException.
            action = v.hasOnClickListeners() && (action == null || !first) ? v : action;
        }
        action.performClick();
        pass(1);
    }
}
