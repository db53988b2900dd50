/*
 * Abstract base for a training-type item binding that exposes the count text, image and title text
 * as public final fields. The constructor forwards component, root view and field count to
 * ViewDataBinding, then stores the three views in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrainingTypeBindingBase extends ViewDataBinding {
    public  final TextView count;
    public  final ImageView image;
    public  final TextView title;

    protected TrainingTypeBindingBase( Object component,  View view, int i,  TextView textView,  ImageView imageView,  TextView textView2) {
        super(component, view, i);
        this.count = textView;
        this.image = imageView;
        this.title = textView2;
    }
}
