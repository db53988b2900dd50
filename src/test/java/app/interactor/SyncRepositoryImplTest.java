/*
 * Tests a round trip between the app and a local server started once for the class. It registers a
 * user, stores that user's id and basic-auth token in preferences, marks day 1 as a rest day
 * through the UI, and checks that the server received it. It then changes the day on the server
 * and relaunches to see the change on the training card. shows searches a view tree for a visible
 * TextView with the given text.
 */
package app.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.lorberia.workout100days.R;
import host.Host;
import java.io.IOException;
import java.time.Duration;
import okhttp3.Credentials;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Requests;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SyncRepositoryImplTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // @BeforeClass and @AfterClass share one server across the class; stop runs even when a
        // test fails.
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * A matching TextView counts only if isShown, which needs it and all its parents to be
     * visible. A hidden match does not end the search of later siblings.
     */
    private static boolean shows(View view, String text) {
        // contentEquals compares characters only, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aDayMarkedHereIsStoredOnTheServerAndTheServersChangeComesBack() throws IOException {
        Requests.register(server, "runner", "secret1");
        // What the app stores once "runner" has logged in.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("brokenSeal", true).putInt("KEY_USER_ID", 1)
                .putString("KEY_AUTH_TOKEN", Credentials.basic("runner", "secret1")).commit();
        Host host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofSeconds(3));

        host.tap("Trainings");
        host.advance(Duration.ofSeconds(2));
        host.tap("1");
        host.advance(Duration.ofSeconds(1));
        host.tap("Rest day");
        host.advance(Duration.ofSeconds(3));
        // After Rest day is tapped, the server's day 1 must hold activity_type 1.
        assertEquals(1, server.daysOf("runner").get(1).get("activity_type"));

        // Sets day 1 to activity_type 3 on the server directly; the relaunch must pull this change
        // and show Sick day.
        Requests.post(server, "100/days/1", "runner", "secret1", "activity_type", "3", "execute_type", "0");
        host.launch();
        host.advance(Duration.ofSeconds(3));
        assertTrue(shows(host.current().findViewById(R.id.trainingCardView), "Sick day"));
    }
}
