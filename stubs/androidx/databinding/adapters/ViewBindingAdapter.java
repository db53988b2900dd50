/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter of the data-binding runtime,
 * which Maven Central does not serve; written from this app's calls.
 */
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    /**
     * Sets the click listener, then whether the view is clickable (setting a listener alone makes
     * it clickable).
     */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
