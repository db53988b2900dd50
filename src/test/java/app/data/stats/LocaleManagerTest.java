package app.data.stats;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.TextView;
import com.lorberia.workout100days.R;
import host.Host;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language chosen in Settings picks the strings and the articles' book. */
@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Host host = new Host(System.out);

    private void tap(String target) {
        host.tap(target);
        host.advance(Duration.ofMillis(1000));
    }

    private String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    /** The chosen language stays with the process; the next test starts from the system language. */
    @After
    public void systemLanguage() {
        LocaleManager.INSTANCE.setLanguage(app, LocaleManager.DEFAULT_LOCALE);
    }

    @Test
    public void russianChangesTheStringsAndTheBook() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("brokenSeal", true).commit();
        host.launch();
        host.advance(Duration.ofMillis(3000));
        assertEquals("Article for day 1", text(R.id.articleTitle));

        tap("Settings");
        tap("Language");
        tap("Русский");

        assertEquals("book/ru", LocaleManager.INSTANCE.getBookPath(app));
        assertEquals("Главная", text(R.id.buttonHome));
        tap("buttonHome");
        assertEquals("Статья дня 1", text(R.id.articleTitle));
    }
}
