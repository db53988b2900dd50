/*
 * Covers the screen that a launch reaches when the brokenSeal flag is unset: the go button, the
 * article rows, the parameters and photos fragments, and the VK and Facebook share buttons online
 * and offline. The private tap and back helpers add a half-second advance after each action so
 * transitions finish before the next check. shown() reads whichever fragment currently fills the
 * container. Launching is left to each test, so files or connectivity can be prepared first.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.facebook.FacebookActivity;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_article.ArticleActivity;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingFragment;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment;
import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment;
import com.vk.sdk.VKServiceActivity;
import host.Host;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class LastStepPreparingActivityTest {

    private Host host;

    @Before
    public void setUp() {
        // Only Host is created here; start() launches later so a test can create photo files or
        // change connectivity before the first screen is built.
        host = new Host(System.out);
    }

    private void start() {
        host.launch();
        // 2.5 seconds lets the launch reach its first screen, which must be this activity.
        host.advance(Duration.ofMillis(2500));
        assertEquals(LastStepPreparingActivity.class, host.current().getClass());
    }

    /** A tap, then the time a user takes to look at what it opened. */
    private void tap(String target) {
        host.tap(target);
        host.advance(Duration.ofMillis(500));
    }

    private void back() {
        host.back();
        host.advance(Duration.ofMillis(500));
    }

    private Fragment shown() {
        return ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private int visibility(int id) {
        return host.current().findViewById(id).getVisibility();
    }

    @Test
    public void goSetsTheFlagOpensMainAndTheNextStartGoesStraightToMain() {
        start();
        tap("buttonGo");
        assertEquals(MainActivity.class, host.current().getClass());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("brokenSeal", false));

        host.launch();
        // After go has set brokenSeal, a second launch must land straight on MainActivity within
        // 2.1 seconds.
        host.advance(Duration.ofMillis(2100));
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void eachArticleRowOpensItsArticle() {
        start();
        // Each pair holds the id to tap and the keyArticleTitle extra the opened article must
        // carry; the values are used as they stand.
        String[][] rows = {{"articleAims", "aims"}, {"articleOrganisation", "organiz"}, {"articleFaq", "about"}};
        for (String[] row : rows) {
            tap(row[0]);
            assertEquals(ArticleActivity.class, host.current().getClass());
            assertEquals(row[1], host.current().getIntent().getStringExtra("keyArticleTitle"));
            back();
            assertEquals(LastStepPreparingActivity.class, host.current().getClass());
        }
    }

    @Test
    public void parametersAndPhotosOpenInPlaceAndBackReturnsThenCloses() {
        start();
        tap("fillParameters");
        assertEquals(ChangeParametersFragment.class, shown().getClass());
        back();
        assertEquals(LastStepPreparingFragment.class, shown().getClass());

        tap("fillPhotos");
        assertEquals(ChangePhotosFragment.class, shown().getClass());
        back();
        assertEquals(LastStepPreparingFragment.class, shown().getClass());

        // A third back, with the step fragment showing, finishes the activity and leaves no
        // current activity.
        back();
        assertNull(host.current());
    }

    @Test
    public void thePhotosRowIsMarkedDoneWhenTheThreeFirstPhotosExist() throws Exception {
        // The app's external files directory is built by hand. Only photos 1 and 2 of day 1 exist
        // at start, so the photos hint stays visible.
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files");
        dir.mkdirs();
        for (int i = 1; i <= 2; i++) {
            new File(dir, "workout_photo_1_" + i + ".jpg").createNewFile();
        }
        start();
        assertEquals(View.VISIBLE, visibility(R.id.textFillPhotos));

        // The third file is added after start. Opening photos and coming back makes the step
        // fragment check again, and the hint is now gone.
        new File(dir, "workout_photo_1_3.jpg").createNewFile();
        tap("fillPhotos");
        back();
        assertEquals(View.GONE, visibility(R.id.textFillPhotos));
    }

    @Test
    public void sharingReachesTheVkLoginAndTheFacebookShareDialog() {
        start();
        tap("vkButton");
        assertEquals(VKServiceActivity.class, host.current().getClass());
        // Back from the VK login screen before trying Facebook, so both buttons are tapped from
        // this activity.
        back();

        tap("facebookButton");
        assertEquals(FacebookActivity.class, host.current().getClass());
    }

    @Test
    public void offlineSharingOnlyShowsTheMessage() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty NetworkCapabilities on the active network leave it without internet. Both share
        // taps then only show the snackbar and stay on this activity.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        start();
        tap("vkButton");
        tap("facebookButton");
        assertEquals(LastStepPreparingActivity.class, host.current().getClass());
        assertEquals(View.VISIBLE, visibility(R.id.snackbar_text));
    }
}
