/*
 * Drives the daily training reminder end to end under Robolectric and reads back what the shadow
 * NotificationManager recorded. One test stores a training time, opens Home and advances virtual
 * time until the reminder fires, then follows its tap into the article and back to MainActivity.
 * The other sends the publisher's broadcast directly and checks the posted notification's text,
 * sub text, channel and picture size.
 */
package com.lorberia.workout100days.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import com.lorberia.workout100days.screens.activity_article.ArticleActivity;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import com.lorberia.workout100days.screens.activity_main.injection.ArticlesFragmentTest;
import app.util.DateUtils;
import host.Host;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotificationPublisherTest {

    /**
     * Returns every notification the Robolectric shadow of the system NotificationManager has
     * recorded, in posting order, so index 0 is the first one posted.
     */
    private static List<Notification> posted() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void theDailyReminderPostsTheDaysArticleAndItsTapOpensItOverMain() {
        // The training time is two minutes ahead; Home sets the reminder for it.
        Calendar time = Calendar.getInstance();
        // Two minutes ahead keeps the reminder in the future when Home schedules it, so the count
        // right after opening is 0, and the three-minute advance then passes it.
        time.add(Calendar.MINUTE, 2);
        // Stored as a zero-padded 24-hour "HH:mm" string: %<tM reuses the same Calendar argument,
        // so 9:05 gives "09:05"; Locale.US keeps the digits ASCII.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("preferencesNotificationsTime", String.format(Locale.US, "%tH:%<tM", time)).commit();
        Host host = ArticlesFragmentTest.openArticles(0);
        assertEquals(0, posted().size());

        host.advance(Duration.ofMinutes(3));
        assertEquals("Day 1. Article for day 1", posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The article must open with id 1 and have MainActivity beneath it after back, so the tap
        // has to start the article with the main screen already on the back stack.
        host.tap("Day 1. Article for day 1");
        host.advance(Duration.ofSeconds(3));
        assertEquals(1, ((ArticleActivity) host.current()).getArticleId());
        host.back();
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void theNotificationNamesTheCurrentDayAndShowsItsTrimmedPicture() {
        Calendar start = Calendar.getInstance();
        // With the last setup date two days back, today counts as day 3, which the expected "Day
        // 3" text depends on.
        start.add(Calendar.DATE, -2);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("preferencesDateLastDaySetup", DateUtils.INSTANCE.formatDotted(start)).commit();
        Host host = new Host(System.out);
        // Sends the publisher's broadcast straight away with NOTIFICATION_ID 1 rather than waiting
        // for a scheduled alarm; the 100 ms advance lets the receiver run and post.
        app.sendBroadcast(new Intent(app, NotificationPublisher.class).putExtra(NotificationPublisher.NOTIFICATION_ID, 1));
        host.advance(Duration.ofMillis(100));

        Notification notification = posted().get(0);
        assertEquals("Day 3. Article for day 3", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("День 3", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals("100", notification.getChannelId());
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull(picture);
        // Under the xhdpi qualifiers set on the class, the attached big picture must be exactly
        // 300 by 110 pixels.
        assertEquals(300, picture.getWidth());
        assertEquals(110, picture.getHeight());
    }
}
