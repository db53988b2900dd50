/*
 * Logs in through the real login screen against a server started once for the class, with accounts
 * and server-side data created through Requests before each attempt. openLogin sets brokenSeal,
 * launches and taps into the login screen. logIn types the credentials and waits three seconds for
 * the round trip. Outcomes are read from the snackbar text, the current activity, stored
 * preferences and, for sync, from what the server holds afterwards.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_login.LoginActivity;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import host.Host;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.Requests;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterImplTest {

    /**
     * Static so one server serves every test; each test registers its own login, so accounts never
     * clash between tests.
     */
    private static StandInServer server;
    private Host host;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openLogin() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("brokenSeal", true).commit();
        host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofSeconds(3));
        host.tap("buttonLogin");
        host.advance(Duration.ofSeconds(1));
    }

    private void logIn(String login, String password) {
        host.type("Login", login);
        host.type("Password", password);
        host.tap("loginButton");
        host.advance(Duration.ofSeconds(3));
    }

    private String message() {
        TextView text = host.current().findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is showing, so a missing message fails the equality check
        // instead of throwing.
        return text == null ? null : text.getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void wrongPasswordShowsTheMappedMessageAndKeepsTheUserOut() throws IOException {
        // The account's password is secret1 and the attempt uses secret9, so the server rejects it
        // and the user stays on the login screen.
        Requests.register(server, "wrongpass", "secret1");
        logIn("wrongpass", "secret9");

        assertTrue(host.current() instanceof LoginActivity);
        assertEquals(string(R.string.wrongLoginPasswordTitle), message());
    }

    @Test
    public void rightPasswordStoresTheProfileAndOpensMain() throws IOException {
        Requests.register(server, "rightpass", "secret1");
        logIn("rightpass", "secret1");

        Activity main = host.current();
        assertTrue(main instanceof MainActivity);
        assertEquals(View.GONE, main.findViewById(R.id.loginCardView).getVisibility());
        // The profile's city id is resolved to its name from the server's lists.
        assertEquals("Minsk", PreferenceManager.getDefaultSharedPreferences(main).getString("KEY_CITY_NAME", null));
    }

    @Test
    public void passwordRecoveryChecksTheInputThenAsksTheServer() throws IOException {
        Requests.register(server, "forgetful", "secret1");
        // The input is rejected with enterLoginOrEmail. "nobody" is then passed on, and the
        // server's reply is shown verbatim. A registered address finally gets
        // recoveryEmailWasSent.
        host.type("Login", "not@an-email");
        host.tap("forgotPasswordLink");
        host.advance(Duration.ofSeconds(1));
        assertEquals(string(R.string.enterLoginOrEmail), message());

        // The three-second gaps separate the attempts, so each message() reads the snackbar of the
        // attempt just made.
        host.advance(Duration.ofSeconds(3));
        host.type("Login", "nobody");
        host.tap("forgotPasswordLink");
        host.advance(Duration.ofSeconds(1));
        assertEquals("No user with this login or e-mail", message());

        host.advance(Duration.ofSeconds(3));
        host.type("Login", "forgetful@example.org");
        host.tap("forgotPasswordLink");
        host.advance(Duration.ofSeconds(1));
        assertEquals(string(R.string.recoveryEmailWasSent), message());
    }

    @Test
    public void anOtherStartDateOnTheServerIsOfferedAndTheKeptLocalDateIsUploaded() throws IOException {
        Requests.register(server, "traveller", "secret1");
        // Stores a start date three days before today on the server, so it differs from the local
        // start date at login.
        Requests.post(server, "100/start", "traveller", "secret1", "date", LocalDate.now().minusDays(3).toString());
        logIn("traveller", "secret1");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.syncFirstDialogPositive), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive choice keeps the local date, and afterwards the server's current_run must
        // hold today's date as JSON.
        host.tap(string(R.string.syncFirstDialogPositive));
        host.advance(Duration.ofSeconds(3));

        assertTrue(host.current() instanceof MainActivity);
        assertEquals("{\"date\":\"" + LocalDate.now() + "\"}", Requests.get(server, "100/current_run", "traveller", "secret1"));
    }
}
