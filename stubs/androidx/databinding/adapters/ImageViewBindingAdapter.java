/*
 * Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter of the data-binding runtime,
 * which Maven Central does not serve; written from this app's calls.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
