/*
 * Exercises ArticleActivity opened from the articles list: the text zoom and orientation choices
 * carried to the next article, the swap of embedded video for an offline image depending on
 * whether a local port answers, and the read event stored in WorkoutDatabase. openDayOne is the
 * shared entry point. Each test then goes back and reopens the same article to see what persisted.
 */
package com.lorberia.workout100days.screens.activity_article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.db.WorkoutDatabase;
import com.google.gson.Gson;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.injection.ArticlesFragmentTest;
import content.model.EventRecord;
import host.Host;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleActivityTest {

    /**
     * Opens the list at index 0 through ArticlesFragmentTest and taps the first day's article; the
     * three seconds let the activity start and load its page before anything is read.
     */
    private static Host openDayOne() {
        Host host = ArticlesFragmentTest.openArticles(0);
        host.tap("Article for day 1");
        host.advance(Duration.ofSeconds(3));
        return host;
    }

    private static int zoom(Host host) {
        // The WebView is taken as the first child of nonVideoLayout; textZoom is a percentage,
        // with 100 as the default size.
        WebView web = (WebView) ((ViewGroup) host.current().findViewById(R.id.nonVideoLayout)).getChildAt(0);
        return web.getSettings().getTextZoom();
    }

    @Test
    public void theFontSizeAndTheOrientationLockAreKeptForTheNextArticle() {
        Host host = openDayOne();
        assertEquals(100, zoom(host));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, host.current().getRequestedOrientation());

        host.tap("articleFontSizeMenuItem");
        host.advance(Duration.ofMillis(100));
        // Choosing "Big" must raise the zoom from 100 to 130. The orientation item locks the
        // screen to portrait, and both must survive leaving and reopening.
        host.tap("Big");
        host.tap("articleOrientationMenuItem");
        assertEquals(130, zoom(host));
        host.back();

        host.tap("Article for day 1");
        host.advance(Duration.ofSeconds(3));
        assertEquals(130, zoom(host));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.current().getRequestedOrientation());
    }

    @Test
    public void embeddedVideoGivesWayToTheOfflineNoticeOnlyWhenItsHostIsUnreachable() throws Exception {
        // Port 0 binds any free loopback port with a backlog of 1. While the socket is open,
        // connections to it succeed, so the video host counts as reachable.
        try (ServerSocket videoHost = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The properties point the app's reachability probe at this socket. They are cleared
            // in finally so later tests in the same JVM don't inherit them.
            System.setProperty("app.videoHost", "127.0.0.1");
            System.setProperty("app.probePort", String.valueOf(videoHost.getLocalPort()));
            Host host = openDayOne();
            assertTrue(ArticlesFragmentTest.page(host.current()).contains("<iframe"));

            // Closing the socket before reopening makes the probe fail, so the second load must
            // drop the iframe and show the no_internet.png image.
            videoHost.close();
            host.back();
            host.tap("Article for day 1");
            host.advance(Duration.ofSeconds(3));
            String page = ArticlesFragmentTest.page(host.current());
            assertFalse(page.contains("<iframe"));
            assertTrue(page.contains("<img src=\"no_internet.png\""));
        } finally {
            System.clearProperty("app.videoHost");
            System.clearProperty("app.probePort");
        }
    }

    @Test
    public void openingADayArticleRecordsItsRead() {
        openDayOne();
        // Reads back through a new database instance using day 1 and the article title as the key;
        // blockingGet waits for the Rx result.
        EventRecord read = new WorkoutDatabase(RuntimeEnvironment.getApplication(), new Gson())
                .loadNoteByKey(1, "Article for day 1").blockingGet();
        assertEquals(1, read.getDay());
    }
}
