/*
 * Checks that data-bound views show their view models once the app has inflated them. It seeds
 * preferences with day 12 and the store with one Progress, then launches. It finds the Current day
 * row in the settings list through the binding kept in each row's tag. It then opens the
 * parameters form and compares both the model's observable fields and the EditText contents with
 * the seeded values.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import app.db.WorkoutDatabase;
import app.progress.model.Progress;
import com.google.gson.Gson;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.parameters.ChangeParametersData;
import host.Host;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Data-bound rows and forms, inflated by the screens through the app's mapper, show their model. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Host host = new Host(System.out);

    private void tap(String target) {
        host.tap(target);
        host.advance(Duration.ofMillis(1000));
    }

    private static String text(InputFieldBinding2 field) {
        return ((android.widget.EditText) field.getRoot().findViewById(R.id.parameterValue)).getText().toString();
    }

    @Test
    public void settingsRowsAndTheParametersFormShowTheirModel() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("brokenSeal", true)
                .putInt("preferencesTrainingDay", 12)
                .commit();
        // Seeds the progress whose values 7, 20, 30 and 70.5 the parameters form is expected to
        // show later.
        new WorkoutDatabase(app, new Gson()).saveProgress(new Progress(0, 1, 7, 20, 30, 70.5f, null, null, null, false));
        host.launch();
        host.advance(Duration.ofMillis(3000));

        tap("Settings");
        ItemSettingsBinding dayRow = null;
        ViewGroup rows = host.current().findViewById(R.id.settingsRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Relies on each row's root carrying its binding as its tag; tags of any other kind
            // are skipped.
            Object binding = rows.getChildAt(i).getTag();
            // Rows are matched by the view model's text; if several rows matched, the last one
            // would win.
            if (binding instanceof ItemSettingsBinding && "Current day".equals(((ItemSettingsBinding) binding).viewModel.getText())) {
                dayRow = (ItemSettingsBinding) binding;
            }
        }
        assertNotNull(dayRow);
        assertEquals("Current day", dayRow.titleText.getText().toString());
        assertEquals("12", dayRow.viewModel.getValueText());
        // subtitleText shows valueText, so day 12 reads 12 in both the model and the view.
        assertEquals("12", dayRow.subtitleText.getText().toString());

        tap("Progress");
        tap("changeProgress");
        tap("Change parameters");
        View field = host.current().findViewById(R.id.pullUpsLayout);
        // Climbs from the pull-ups row through its parents to the view whose tag is the form's
        // binding.
        while (!(field.getTag() instanceof ChangeParametersBinding)) {
            field = (View) field.getParent();
        }
        ChangeParametersBinding form = (ChangeParametersBinding) field.getTag();
        ChangeParametersData model = form.getViewModel();
        // The model holds strings in observable fields, and the seeded 70.5f must come out as
        // "70.5".
        assertEquals(Arrays.asList("7", "20", "30", "70.5"), Arrays.asList(model.getPullUps().get(),
                model.getPushUps().get(), model.getSquats().get(), model.getWeight().get()));
        // The same order in both lists pairs firstNav to fourthNav with pull-ups, push-ups, squats
        // and weight.
        assertEquals(Arrays.asList("7", "20", "30", "70.5"), Arrays.asList(text(form.firstNav),
                text(form.secondNav), text(form.thirdNav), text(form.fourthNav)));
    }
}
