/*
 * Abstract base for the intro text binding. It forwards component, view and field count to
 * ViewDataBinding and does not keep the two TextViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IntroTextBindingBase extends ViewDataBinding {
    protected IntroTextBindingBase( Object component,  View view, int i,  TextView textView,  TextView textView2) {
        super(component, view, i);

    }
}
