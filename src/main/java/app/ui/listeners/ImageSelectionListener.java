package app.ui.listeners;

import android.view.View;

import app.ui.models.ImageItem;

/**
 * Taps and long taps on a gallery image, with the item and its adapter position.
 */
public interface ImageSelectionListener {
    void onImageClick(ImageItem item, View view, int position);

    void onImageLongClick(ImageItem item, View view, int position);
}
