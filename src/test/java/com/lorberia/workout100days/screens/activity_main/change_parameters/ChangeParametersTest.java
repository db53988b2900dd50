/*
 * Runs the progress-parameters form on a fresh install, with native graphics and a fixed 360x640
 * dp screen. Each test passes onboarding with buttonGo and enters pull-ups, push-ups, squats and
 * weight for a stage reached from the Progress tab. screen() captures Host's dump of the current
 * view tree, and the assertions search that text for view names and quoted values. For the start
 * stage, the values must appear on Progress and reload into the form. For the middle stage,
 * entered on day 50, Home's day must be rebuilt as done.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

import static org.junit.Assert.assertTrue;

import host.Host;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeParametersTest {

    /**
     * Collects everything Host prints; screen() clears it before each dump, so only the latest
     * tree is searched.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Host host;

    /** From a fresh install through the last step to the main screen. */
    @Before
    public void start() {
        host = new Host(new PrintStream(printed, true));
        host.launch();
        host.advance(Duration.ofMillis(2500));
        host.tap("buttonGo");
        host.advance(Duration.ofSeconds(3));
    }

    private String screen() {
        // Cleared first, so text left from an earlier step cannot satisfy a later contains check.
        printed.reset();
        host.screen();
        return printed.toString();
    }

    /**
     * Fields are addressed by their layout names, and values are typed as text, so "70.5" covers a
     * decimal weight.
     */
    private void enterParameters(String stage, String pullUps, String pushUps, String squats, String weight) {
        host.tap("Progress");
        host.advance(Duration.ofSeconds(1));
        host.tap(stage);
        host.advance(Duration.ofMillis(500));
        host.tap("Change parameters");
        host.advance(Duration.ofSeconds(1));
        host.type("pullUpsLayout", pullUps);
        host.type("pushUpsLayout", pushUps);
        host.type("squatsLayout", squats);
        host.type("weightLayout", weight);
        host.tap("buttonSave");
        host.advance(Duration.ofSeconds(1));
    }

    @Test
    public void savedParametersShowOnProgressAndReloadInTheForm() {
        enterParameters("Start of the program", "7", "20", "30", "70.5");
        String progress = screen();
        assertTrue(progress, progress.contains("== fragment: ProgressFragment"));
        // The weight appears with its unit suffix, while the three counts appear as bare quoted
        // numbers.
        assertTrue(progress, progress.contains("\"70.5 кг\"") && progress.contains("\"7\"")
                && progress.contains("\"20\"") && progress.contains("\"30\""));

        host.tap("Start of the program");
        host.advance(Duration.ofMillis(500));
        host.tap("Change parameters");
        host.advance(Duration.ofSeconds(1));
        String form = screen();
        assertTrue(form, form.contains("parameterValue AppCompatEditText \"7\"")
                && form.contains("parameterValue AppCompatEditText \"20\"")
                && form.contains("parameterValue AppCompatEditText \"30\"")
                && form.contains("parameterValue AppCompatEditText \"70.5\""));

        // The start stage leaves the day's training as it is.
        host.back();
        // The day-choice prompt on Home shows that saving the start stage did not turn the day
        // into a result.
        host.tap("Home");
        host.advance(Duration.ofSeconds(1));
        assertTrue(screen().contains("What are you doing today?"));
    }

    @Test
    public void laterStageRebuildsTheCurrentDayAsDoneFromTheValues() {
        host.tap("Settings");
        host.advance(Duration.ofSeconds(1));
        host.tap("Current day");
        host.advance(Duration.ofMillis(500));
        // dayValue is the dialog's input; OK applies the day, and the later Home tap stores that
        // day before the parameters are entered.
        host.type("dayValue", "50");
        host.tap("OK");
        host.advance(Duration.ofMillis(500));
        // Home stores the day that it shows; the rebuild works on that stored day.
        host.tap("Home");
        host.advance(Duration.ofSeconds(1));

        enterParameters("Middle of the program", "12", "40", "60", "68");
        host.tap("Home");
        host.advance(Duration.ofSeconds(1));
        String home = screen();
        // The rebuilt day must carry the entered counts 12, 40 and 60 as its exercises; the weight
        // is not checked on Home.
        assertTrue(home, home.contains("trainingHeaderDay AppCompatTextView \"Workout done\""));
        assertTrue(home, home.contains("\"Pull-ups\"") && home.contains("\"12\"")
                && home.contains("\"40\"") && home.contains("\"60\""));
    }
}
