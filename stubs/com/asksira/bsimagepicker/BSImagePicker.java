/*
 * Stand-in for com.asksira.bsimagepicker.BSImagePicker of the BSImagePicker library, which Maven
 * Central does not serve; written from this app's calls. A bottom sheet that lists the device's
 * images (the MediaStore) as a grid of thumbnails labelled with their file names; a tap hands the
 * image's Uri to the listener and closes the sheet. It has no camera tile.
 */
package com.asksira.bsimagepicker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image picker shown as a bottom sheet; built with {@link Builder}.
 */
public class BSImagePicker extends BottomSheetDialogFragment {

    private static final String KEY_MAX_DISPLAYING_IMAGES = "maximumDisplayingImages";
    private static final String KEY_SPAN_COUNT = "spanCount";
    private static final int THUMBNAIL_SIZE = 200;

    /**
     * Receives the picked image. The parent fragment is asked first, then the host activity.
     */
    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri);
    }

    private OnSingleImageSelectedListener listener;
    private final List<String> names = new ArrayList<>();

    public BSImagePicker() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnSingleImageSelectedListener) {
            listener = (OnSingleImageSelectedListener) getParentFragment();
        } else if (context instanceof OnSingleImageSelectedListener) {
            listener = (OnSingleImageSelectedListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(args.getInt(KEY_SPAN_COUNT, 3));
        grid.setAdapter(new ImageAdapter(findImages(args.getInt(KEY_MAX_DISPLAYING_IMAGES, Integer.MAX_VALUE))));
        return grid;
    }

    /**
     * The newest images first, at most max of them.
     */
    private List<Uri> findImages(int max) {
        List<Uri> images = new ArrayList<>();
        names.clear();
        Cursor cursor = requireContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext() && images.size() < max) {
                images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                names.add(new File(cursor.getString(1)).getName());
            }
            cursor.close();
        }
        return images;
    }

    private void onImageClick(Uri uri) {
        if (listener != null) {
            listener.onSingleImageSelected(uri);
        }
        dismiss();
    }

    /**
     * A small copy of the image for its cell, or null when it cannot be decoded.
     */
    private Bitmap loadThumbnail(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream stream = requireContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(stream, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / (options.inSampleSize * 2) >= THUMBNAIL_SIZE
                    && bounds.outHeight / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
                options.inSampleSize *= 2;
            }
            try (InputStream stream = requireContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(stream, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private class ImageAdapter extends BaseAdapter {

        private final List<Uri> images;

        ImageAdapter(List<Uri> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Uri uri = images.get(position);
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(names.get(position));
            Bitmap thumbnail = loadThumbnail(uri);
            if (thumbnail != null) {
                cell.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(parent.getResources(), thumbnail), null, null);
            }
            cell.setOnClickListener(v -> onImageClick(uri));
            return cell;
        }
    }

    /**
     * Collects the picker's settings into the arguments of a new picker.
     */
    public static class Builder {

        /**
         * Only the display cap and column count are kept; the library's builder also sets grid
         * spacing, peek height and tile hiding.
         */
        private int maximumDisplayingImages = Integer.MAX_VALUE;
        private int spanCount = 3;

        /**
         * The authority serves the camera tile, which this picker doesn't have.
         */
        public Builder(String providerAuthority) {
        }

        public Builder setMaximumDisplayingImages(int maximumDisplayingImages) {
            this.maximumDisplayingImages = maximumDisplayingImages;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public BSImagePicker build() {
            Bundle args = new Bundle();
            args.putInt(KEY_MAX_DISPLAYING_IMAGES, maximumDisplayingImages);
            args.putInt(KEY_SPAN_COUNT, spanCount);
            BSImagePicker picker = new BSImagePicker();
            picker.setArguments(args);
            return picker;
        }
    }
}
