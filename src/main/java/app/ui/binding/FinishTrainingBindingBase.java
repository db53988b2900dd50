/*
 * Abstract base for the finish-training binding. It forwards component, root view and local field
 * count to ViewDataBinding, and it accepts the five view arguments without keeping them in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FinishTrainingBindingBase extends ViewDataBinding {
    protected FinishTrainingBindingBase( Object component,  View view, int i,  ImageView imageView,  Button button,  Button button2,  TextView textView,  FrameLayout frameLayout) {
        super(component, view, i);

    }
}
