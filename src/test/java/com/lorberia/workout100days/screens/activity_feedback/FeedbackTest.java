/*
 * Checks the feedback questionnaire reached from Home's article card on training day 99. Host
 * writes to the printed buffer, and the test finds in it what the app tried to hand off outside
 * itself, URL-decoding it to read the mail body. The feedbackSent flag decides where the card
 * leads next: once it is set, the card opens ArticleActivity instead of FeedbackActivity.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_article.ArticleActivity;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import host.Host;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The day-99 questionnaire, opened from the article card on Home. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Host's output lands here through an autoflushing PrintStream, so everything printed is
     * readable as soon as the tap returns.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void openOnDay99() {
        // What the onboarding and the day picker would have stored.
        prefs().edit().putBoolean("brokenSeal", true).putInt("preferencesTrainingDay", 99).commit();
        host = new Host(new PrintStream(printed, true));
        host.launch();
        host.advance(Duration.ofMillis(2500));
        host.tap("articleCardView");
        assertTrue(host.current() instanceof FeedbackActivity);
    }

    @Test
    public void sendMailsTheAnswersAndRemembersIt() throws Exception {
        String[] questions = host.current().getResources().getStringArray(R.array.feedbackActivityQuestionsArray);
        host.type("feedbackAnswer1", "Well");
        host.type("feedbackAnswer2", "The circles");
        host.type("feedbackAnswer3", "Day 43");
        host.type("feedbackAnswer4", "Nothing");
        host.tap("buttonSaveAndSend");
        host.tap(text(R.string.feedbackActivityDialogSendButton));
        host.advance(Duration.ofSeconds(1));

        // Decoding with UTF-8 turns escapes back into newlines and non-ASCII text, and turns '+'
        // into spaces, before the body is searched.
        String mail = URLDecoder.decode(printed.toString(), StandardCharsets.UTF_8.name());
        assertTrue(mail.contains("leaves the app: android.intent.action.SENDTO mailto:support@mail.example?subject="));
        assertTrue(mail.contains("\u0422\u0435\u043a\u0443\u0449\u0438\u0439 \u0434\u0435\u043d\u044c: 99 ("));
        // The body alternates question, blank line, answer, blank line, in array order.
        assertTrue(mail.contains(questions[0] + "\n\nWell\n\n" + questions[1] + "\n\nThe circles\n\n"));
        // The empty fifth answer leaves its question last in the body.
        assertTrue(mail.contains("Nothing\n\n" + questions[4] + "\n\n\n"));
        // Sending both sets feedbackSent and returns to MainActivity; with the flag set, the card
        // then opens the article.
        assertTrue(prefs().getBoolean("feedbackSent", false));
        assertTrue(host.current() instanceof MainActivity);

        host.tap("articleCardView");
        assertTrue(host.current() instanceof ArticleActivity);
    }

    @Test
    public void dontSendOnlyRemembersAndCancelNeither() {
        host.tap("buttonSaveAndSend");
        // Cancel returns to MainActivity without setting the flag, so the card still opens the
        // questionnaire. Don't-send sets the flag but prints no mailto hand-off.
        host.tap(text(R.string.feedbackActivityDialogCancelButton));
        host.advance(Duration.ofSeconds(1));
        assertTrue(host.current() instanceof MainActivity);
        assertFalse(prefs().getBoolean("feedbackSent", false));

        host.tap("articleCardView");
        assertTrue(host.current() instanceof FeedbackActivity);
        host.tap("buttonSaveAndSend");
        host.tap(text(R.string.feedbackActivityDialogDontSendButton));
        host.advance(Duration.ofSeconds(1));
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(prefs().getBoolean("feedbackSent", false));
        assertFalse(printed.toString().contains("mailto:"));
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
