/*
 * Robolectric tests of the Articles tab. openArticles seeds preferences so the app skips
 * onboarding and counts the program as started some days ago. It then goes through the splash into
 * Main and opens Articles. page reads the HTML an ArticleActivity gave its WebView.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.util.DateUtils;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_article.ArticleActivity;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import host.Host;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticlesFragmentTest {

    /** Main opens with the onboarding done; the program started `daysAgo` days ago. */
    public static Host openArticles(int daysAgo) {
        Calendar start = Calendar.getInstance();
        // With daysAgo 0, today is day 1. With daysAgo 1, today is day 2, which is why
        // onlyDaysUpToTheCurrentDayOpen finds day 2 open and day 3 shut.
        start.add(Calendar.DATE, -daysAgo);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so both keys are stored before launch reads them.
        // brokenSeal true makes the splash open Main instead of the last step.
        preferences.edit().putBoolean("brokenSeal", true)
                .putString("preferencesDateLastDaySetup", DateUtils.INSTANCE.formatDotted(start)).commit();
        Host host = new Host(System.out);
        host.launch();
        // Just past the two seconds the splash stays up, as SplashActivityTest pins down.
        host.advance(Duration.ofMillis(2100));
        host.tap("Articles");
        host.advance(Duration.ofSeconds(1));
        return host;
    }

    public static String page(Activity article) {
        // The WebView is taken as the first child of nonVideoLayout. Its content is what
        // Robolectric's shadow recorded from the last loadDataWithBaseURL call.
        WebView web = (WebView) ((ViewGroup) article.findViewById(R.id.nonVideoLayout)).getChildAt(0);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aTapOnADayOpensItsArticleWithTitleAndText() {
        Host host = openArticles(0);
        host.tap("Article for day 1");
        host.advance(Duration.ofSeconds(3));

        ArticleActivity article = (ArticleActivity) host.current();
        assertEquals("Article for day 1", article.getSupportActionBar().getTitle());
        assertTrue(page(article).contains("The article for day 1 of the program."));

        host.back();
        host.tap("Aims of the program");
        host.advance(Duration.ofSeconds(3));
        assertTrue(page(host.current()).contains("<h2>Aims of the program</h2>"));
    }

    @Test
    public void onlyDaysUpToTheCurrentDayOpen() {
        Host host = openArticles(1);
        host.tap("Article for day 3");
        // A locked day's row opens nothing, so Main stays in front without any wait.
        assertEquals(MainActivity.class, host.current().getClass());

        host.tap("Article for day 2");
        host.advance(Duration.ofSeconds(3));
        assertEquals(2, ((ArticleActivity) host.current()).getArticleId());
    }
}
