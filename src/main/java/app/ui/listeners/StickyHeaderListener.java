package app.ui.listeners;

import android.view.View;

/**
 * Draws a sticky header: the layout to inflate for it and how to fill it for a position.
 */
public interface StickyHeaderListener {
    int getHeaderLayoutRes(int headerPosition);

    void bindHeaderView(View view, int adapterPosition);
}
