/*
 * Checks Main's bottom navigation through Host. Each tab must put its fragment into mainContainer,
 * the chosen tab must survive recreation of the activity, and back must unwind from a sub-screen
 * to its tab, then to Home, then close the app. Every test starts from a freshly launched Main
 * with brokenSeal set and a four-second wait. Every action is followed by a half-second advance so
 * fragment transactions settle before shown() reads the container.
 */
package com.lorberia.workout100days.screens.activity_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment;
import com.lorberia.workout100days.screens.activity_main.day.TrainingsFragment;
import com.lorberia.workout100days.screens.activity_main.days.HomeFragment;
import com.lorberia.workout100days.screens.activity_main.injection.ArticlesFragment;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressFragment;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsFragment;
import host.Host;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Host's printed output goes to an in-memory stream that is never read, so these tests print
     * nothing.
     */
    private final Host host = new Host(new PrintStream(new ByteArrayOutputStream(), true));

    @Before
    public void openMain() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("brokenSeal", true).commit();
        host.launch();
        host.advance(Duration.ofMillis(4000));
    }

    private void act(String target) {
        // The word "back" is reserved for the back key, so a view whose label is "back" cannot be
        // tapped through this helper.
        if (target.equals("back")) {
            host.back();
        } else {
            host.tap(target);
        }
        host.advance(Duration.ofMillis(500));
    }

    /**
     * Reads the fragment that is currently in mainContainer; this throws if no activity is current
     * or the container is empty.
     */
    private Class<?> shown() {
        return ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.mainContainer).getClass();
    }

    @Test
    public void eachTabOpensItsScreenAndTheChosenTabSurvivesRecreation() {
        assertEquals(HomeFragment.class, shown());
        act("Articles");
        assertEquals(ArticlesFragment.class, shown());
        act("Progress");
        assertEquals(ProgressFragment.class, shown());
        act("Settings");
        assertEquals(SettingsFragment.class, shown());
        act("Trainings");
        assertEquals(TrainingsFragment.class, shown());

        // After recreation the Trainings fragment must come back, together with tab index 2,
        // instead of the screen falling back to Home.
        host.current().recreate();
        host.advance(Duration.ofMillis(500));
        assertEquals(TrainingsFragment.class, shown());
        assertEquals(2, ((MainActivity) host.current()).getSelectedTab());
    }

    @Test
    public void backLeavesASubScreenThenGoesHomeThenCloses() {
        act("Progress");
        act("changeProgress");
        act("Change parameters");
        assertEquals(ChangeParametersFragment.class, shown());

        act("back");
        assertEquals(ProgressFragment.class, shown());
        act("back");
        assertEquals(HomeFragment.class, shown());
        act("back");
        // Back on Home finishes Main, and Host then reports no current activity.
        assertNull(host.current());
    }
}
