/*
 * Pins down the splash's timing and where it leads. It is still up at 1900 ms and gone by 2100 ms.
 * It then leads to LastStepPreparingActivity on a first start, or to MainActivity once brokenSeal
 * is set. Backing out early starts nothing.
 */
package com.lorberia.workout100days.screens.activity_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingActivity;
import com.lorberia.workout100days.screens.activity_main.MainActivity;
import host.Host;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartShowsTheSplashForTwoSecondsThenTheLastStep() {
        Host host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofMillis(1900));
        assertEquals(SplashActivity.class, host.current().getClass());

        // 200 more ms brings the clock to 2100 ms, past the two-second mark.
        host.advance(Duration.ofMillis(200));
        assertEquals(LastStepPreparingActivity.class, host.current().getClass());
    }

    @Test
    public void withTheOnboardingFlagSetTheSplashOpensMain() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("brokenSeal", true).commit();
        Host host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofMillis(2100));
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void leavingTheSplashWithinTwoSecondsOpensNothingMore() {
        Host host = new Host(System.out);
        host.launch();
        host.advance(Duration.ofMillis(1000));
        // Back closes the splash at 1 s. Advancing past its two-second mark then proves that no
        // activity was started afterwards.
        host.back();
        host.advance(Duration.ofMillis(2000));
        assertNull(host.current());
    }
}
