// Part of the stand-in for the Kotlin Android Extensions plugin's generated view lookup (see
// FragmentLastStepPreparing.kt): findViewById in the fragment's view, null without a view.
package kotlinx.android.synthetic.main.fragment_last_step_preparing;

import android.view.View;
import androidx.fragment.app.Fragment;

final class SyntheticViews {

    private SyntheticViews() {
    }

    static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
