/*
 * @Keep binding helpers: loadImage passes a nullable URL to ImageLoader with center-crop scaling,
 * and setImageViewResource sets an image resource id.
 */
package com.lorberia.workout100days.utils.bindings

import android.widget.ImageView
import androidx.annotation.Keep
import app.image.ImageLoader
import app.image.ImageScaling

@Keep
fun loadImage(view: ImageView, imageUrl: String?) {
    ImageLoader.load(view, imageUrl, ImageScaling.ScaleType.CENTER_CROP)
}

@Keep
fun setImageViewResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}
