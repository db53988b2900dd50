/*
 * Drives the registration flow end to end under Robolectric, against one local server that the
 * whole class shares and that is started before all tests and stopped after them. Each test builds
 * a Host, reaches the registration form through openRegistration, then taps, types and advances
 * the clock in virtual time. It checks the result in three places: the snackbar text read by
 * message, the screen dump the host prints, and the user record stored on the server.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import host.Host;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Requests;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * Both tests share this server, so an account created in one test is still on the server
     * during the other.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String message(Host host) {
        // Looks up the Material snackbar's text view in the current activity, so the result is
        // null whenever no snackbar is showing.
        TextView text = host.current().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A returning user opens the registration form from Main. */
    private static void openRegistration(Host host) {
        // commit() writes synchronously, so the flag is already stored when launch reads the
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("brokenSeal", true).commit();
        host.launch();
        host.advance(Duration.ofSeconds(3));
        host.tap("buttonRegister");
        host.advance(Duration.ofSeconds(2));
    }

    private static void pick(Host host, String row, String item) {
        // Opens the row's picker dialog and waits for it, then chooses the item and confirms with
        // Select.
        host.tap(row);
        host.advance(Duration.ofSeconds(2));
        host.tap(item);
        host.tap("Select");
        host.advance(Duration.ofSeconds(1));
    }

    @Test
    public void registrationChecksTheFormThenCreatesTheUserAndLogsIn() throws IOException {
        // Creates beforehand the account whose login the form must later reject.
        Requests.register(server, "taken", "secret1");
        Host host = new Host(System.out);
        openRegistration(host);

        // Submitting the empty form must produce the message listing every missing field.
        host.tap("buttonDoRegister");
        host.advance(Duration.ofSeconds(1));
        assertTrue(message(host).startsWith("Ещё не всё, нужно добавить имя, e-mail, пароль"));

        host.type("Login", "taken");
        host.type("E-mail", "carol@example.org");
        host.type("Password", "secret1");
        host.type("Name", "Carol C");
        pick(host, "Country", "Germany");
        pick(host, "City", "Munich");
        host.advance(Duration.ofSeconds(3));
        host.type("Login", "ca");
        host.tap("buttonDoRegister");
        host.advance(Duration.ofSeconds(1));
        // With the other fields filled, a two-letter login yields only the first part of the
        // missing-fields message.
        assertEquals("Ещё не всё, нужно добавить имя", message(host));

        host.type("Login", "taken");
        host.tap("buttonDoRegister");
        host.advance(Duration.ofSeconds(2));
        // The duplicate login gets past the form's own checks and is refused by the server.
        assertEquals("This login is taken", message(host));

        host.type("Login", "carol");
        host.tap("buttonDoRegister");
        host.advance(Duration.ofSeconds(3));

        assertTrue(host.current() instanceof MainActivity);
        assertEquals(View.GONE, host.current().findViewById(R.id.loginCardView).getVisibility());
        // Reads the new account back with its own credentials; the JSON prefix shows that the
        // country and city picks were stored as ids.
        assertTrue(Requests.get(server, "users/2", "carol", "secret1")
                .startsWith("{\"id\":2,\"name\":\"carol\",\"image\":\"\",\"city_id\":10,\"country_id\":4,"));
    }

    @Test
    public void aPickerOpenWhileTheFormIsRecreatedClosesAndTheFormStillTakesTheChoice() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Host host = new Host(new PrintStream(printed, true));
        openRegistration(host);
        host.tap("Country");
        host.advance(Duration.ofSeconds(2));

        // Recreates the activity while the Country picker is open; the picks that follow must
        // reopen the pickers on the new form and still fill it.
        host.current().recreate();
        host.advance(Duration.ofSeconds(2));
        pick(host, "Country", "Germany");
        pick(host, "City", "Munich");
        // Clears earlier output so the check sees only the latest screen dump.
        printed.reset();
        host.screen();
        assertTrue(printed.toString().contains("\"Germany\"") && printed.toString().contains("\"Munich\""));
    }
}
