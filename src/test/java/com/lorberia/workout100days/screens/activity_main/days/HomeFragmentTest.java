/*
 * Tests Main's Home screen under HostRunner, with preferences set by openHome before every launch.
 * The tests cover the flip counter, which must move on when the stored date is older than today or
 * the host clock passes midnight. They also cover saving and deleting a rest day and the exercises
 * shown for a done training. Each action button must open its screen with the arguments built by
 * that screen's own factory, and assertOpened compares those extras and then returns to Main. Day
 * 99 must hold back its article until feedback is sent, and day 100 must offer results and a
 * rating link.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.activity.types.ActivityType;
import app.activity.types.Day;
import app.activity.types.ExecutionType;
import app.db.WorkoutDatabase;
import app.util.WorkoutGenerator;
import com.google.gson.Gson;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_article.ArticleActivity;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingActivity;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackActivity;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity;
import com.lorberia.workout100days.screens.activity_last_step_preparing.StepType;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import com.lorberia.workout100days.screens.activity_login.LoginAction;
import com.lorberia.workout100days.screens.activity_login.LoginActivity;
import com.lorberia.workout100days.ui.flip.TabDigit;
import com.lorberia.workout100days.ui.flip.TabDigitView;
import host.Host;
import host.HostRunner;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class HomeFragmentTest {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Host host = new Host(new PrintStream(printed, true));

    /** Opens Main on the given day, as the app leaves things after onboarding and earlier runs. */
    private void openHome(int day, int daysSinceLastRun) {
        Calendar date = Calendar.getInstance();
        // The stored date is moved back by daysSinceLastRun days: with 1, launch sees yesterday's
        // date and must move day 5 on to day 6.
        date.add(Calendar.DATE, -daysSinceLastRun);
        preferences().edit()
                .putBoolean("brokenSeal", true)
                .putInt("preferencesTrainingDay", day)
                .putInt("previousTrainingDay", day)
                .putString("preferencesDateLastDaySetup", new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date.getTime()))
                .commit();
        host.launch();
        host.advance(Duration.ofMillis(4000));
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Day stored(int dayNumber) {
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

    private void assertOpened(Class<?> type, Bundle args) {
        // Compares each extra in the expected Bundle with the opened intent, using the key as the
        // message, so extras that the Bundle lacks are not checked; back then returns to Main for
        // the next tap.
        Activity opened = host.current();
        assertEquals(type, opened.getClass());
        for (String key : args.keySet()) {
            assertEquals(key, args.get(key), opened.getIntent().getExtras().get(key));
        }
        host.back();
        host.advance(Duration.ofMillis(500));
    }

    /** The digit a flip view shows: its turning card, which ends on the value it moves to. */
    private static int shown(View digitView) throws Exception {
        // Private fields are read by reflection, TabDigitView's digitView and then the card's
        // value, so the target digit is known without waiting for the flip animation to be drawn.
        Field digit = TabDigitView.class.getDeclaredField("digitView");
        digit.setAccessible(true);
        Object card = TabDigit.class.getField("flipTab").get(digit.get(digitView));
        Field value = card.getClass().getDeclaredField("value");
        value.setAccessible(true);
        return value.getInt(card);
    }

    @Test
    public void flipCounterShowsTheNextDayWhenTheDateMoves() throws Exception {
        openHome(5, 1);

        // For day 6, tabDigit1 and tabDigit2 read 0 and 6 and tabDigit3 and tabDigit4 read 9 and
        // 4, which fits 100 minus 6 being 94.
        assertEquals(0, shown(view(R.id.tabDigit1)));
        assertEquals(6, shown(view(R.id.tabDigit2)));
        assertEquals(9, shown(view(R.id.tabDigit3)));
        assertEquals(4, shown(view(R.id.tabDigit4)));
        // Launching on an older date both shows and stores the next day.
        assertEquals(6, preferences().getInt("preferencesTrainingDay", 0));
    }

    @Test
    public void aDayLaterOnTheHostsClockHomeShowsAndStoresTheNextDay() throws Exception {
        openHome(1, 0);
        assertEquals(1, shown(view(R.id.tabDigit2)));

        // Only Host's clock moves on a day; switching tabs reloads Home, which must show day 2, 98
        // days left, and a stored row for day 2.
        host.advance(Duration.ofDays(1));
        tap("Trainings");
        tap("Home");
        assertEquals(2, shown(view(R.id.tabDigit2)));
        assertEquals(8, shown(view(R.id.tabDigit4)));
        assertEquals(2, stored(2).getDayNumber());
    }

    @Test
    public void restDayIsStoredAndDeleteMakesTheDayOpenAgain() {
        openHome(7, 0);

        // buttonRest stores the shown day as done with type REST, hides the type icons and shows
        // the delete control.
        tap("buttonRest");
        Day stored = stored(7);
        assertTrue(stored.getPassed());
        assertEquals(ActivityType.REST, stored.getActivityType());
        assertEquals(View.GONE, view(R.id.trainingTypesIconsContainer).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.deleteTraining).getVisibility());

        tap("deleteTraining");
        // button1 is the positive button of the delete dialog.
        tap("button1");
        stored = stored(7);
        assertEquals(false, stored.getPassed());
        assertEquals(ActivityType.NONE, stored.getActivityType());
        assertEquals(View.VISIBLE, view(R.id.trainingTypesIconsContainer).getVisibility());
    }

    @Test
    public void aDoneTrainingShowsItsExercisesAndEditOpensIt() {
        // A done CIRCLES training for day 1, inserted before launch so Home shows it instead of an
        // open day; the generator fills its exercises from the day's values.
        Day day = new Day(0, 1, true, 4, 4, ActivityType.TRAINING, ExecutionType.CIRCLES, new ArrayList<>(), false);
        day.getTrainings().addAll(WorkoutGenerator.createExerciseList(day));
        try (WorkoutDatabase database = new WorkoutDatabase(RuntimeEnvironment.getApplication(), new Gson())) {
            database.insertItem(day);
        }
        openHome(1, 0);

        LinearLayout items = (LinearLayout) view(R.id.trainingItemsContainer);
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals("Circles: 4", ((TextView) items.getChildAt(0)).getText().toString());
        // The first child is the header "Circles: 4", followed by one view per exercise, hence 1
        // plus the list size.
        assertEquals(1 + day.getTrainings().size(), items.getChildCount());

        tap("editTraining");
        // Edit also records day 1 as activeTrainingDay before the editor opens.
        assertEquals(1, preferences().getInt("activeTrainingDay", 0));
        assertOpened(EditTrainingActivity.class, EditTrainingActivity.Companion.createArgs(1));
    }

    @Test
    public void dayActionsOpenTheirScreens() {
        openHome(1, 0);

        tap("buttonTraining");
        assertOpened(EditTrainingActivity.class, EditTrainingActivity.Companion.createArgs(1));
        tap("articleCardView");
        assertOpened(ArticleActivity.class, ArticleActivity.Companion.buildArgs(1, ""));
        tap("buttonLogin");
        assertOpened(LoginActivity.class, LoginActivity.IntentFactory.createIntentExtras(LoginAction.LOGIN));
        tap("buttonRegister");
        assertOpened(LoginActivity.class, LoginActivity.IntentFactory.createIntentExtras(LoginAction.REGISTRATION));
        // Every assertOpened call ends with back, so Main must be current once all four screens
        // have been checked.
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void day99ArticleWaitsForTheFeedback() {
        openHome(99, 0);

        // Without feedbackSent, the day 99 card opens FeedbackActivity instead of the article.
        tap("articleCardView");
        assertEquals(FeedbackActivity.class, host.current().getClass());
        host.back();

        preferences().edit().putBoolean("feedbackSent", true).commit();
        tap("articleCardView");
        assertOpened(ArticleActivity.class, ArticleActivity.Companion.buildArgs(99, ""));
    }

    @Test
    public void resultsDaysOfferTheResultsAndDay100AsksForARating() {
        openHome(49, 0);
        // Day 49 is offered for results, so the type icons are hidden and fillTrainingResults
        // opens the last step for stage 2.
        assertEquals(View.GONE, view(R.id.trainingTypesIconsContainer).getVisibility());
        tap("fillTrainingResults");
        assertOpened(LastStepPreparingActivity.class, LastStepPreparingActivity.Companion.createArgs(StepType.CHANGE_PARAMETERS, 2));

        // The day changes only in preferences; leaving for Settings and returning makes Home
        // reload it, with an extra second to settle.
        preferences().edit().putInt("preferencesTrainingDay", 100).commit();
        tap("Settings");
        tap("Home");
        host.advance(Duration.ofMillis(1000));
        // Marking day 100 done shows the congratulations card and records confettiWereShown, and
        // results on this day open stage 3.
        tap("buttonSick");
        assertEquals(View.VISIBLE, view(R.id.congratsCardView).getVisibility());
        assertTrue(preferences().getBoolean("confettiWereShown", false));
        tap("fillTrainingResults");
        assertOpened(LastStepPreparingActivity.class, LastStepPreparingActivity.Companion.createArgs(StepType.CHANGE_PARAMETERS, 3));

        tap("congratsRateApp");
        // Host prints every intent that leaves the app, and the rating link must be a market URI
        // for the app's package.
        assertTrue(printed.toString().contains("leaves the app: android.intent.action.VIEW market://details?id=com.lorberia.workout100days"));
    }
}
