/*
 * Loads a URL into an ImageView with Glide, showing a spinning progress drawable until the image
 * arrives. It applies the chosen scale transform, then rounded corners.
 */
package app.image

import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.lorberia.workout100days.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoader : ImageScaling {

    /**
     * CENTER, the only other value, falls to CenterInside.
     */
    private fun pickTransformation(scaleType: ImageScaling.ScaleType): BitmapTransformation {
        return when (scaleType) {
            ImageScaling.ScaleType.FIT_CENTER -> FitCenter()
            ImageScaling.ScaleType.CENTER_CROP -> CenterCrop()
            else -> CenterInside()
        }
    }

    fun load(imageView: ImageView, url: String?, scaleType: ImageScaling.ScaleType) {
        val circularProgressDrawable = CircularProgressDrawable(imageView.context)
        circularProgressDrawable.setStrokeWidth(5f)
        circularProgressDrawable.setCenterRadius(30f)
        // Started here so it animates while shown as the placeholder.
        circularProgressDrawable.start()
        // The corner radius comes from a dimension resource, converted to whole pixels.
        val roundedCornersSize = imageView.context.resources.getDimensionPixelSize(R.dimen.roundedCornersRadius)

        val builder = Glide.with(imageView.context)
                .load(url)
        // The scaling transform is applied first and rounded corners second, so the corners are
        // cut on the already-scaled bitmap.
        builder.apply(com.bumptech.glide.request.RequestOptions()
                .placeholder(circularProgressDrawable)
                .transform(pickTransformation(scaleType), RoundedCorners(roundedCornersSize))
        )
        builder.into(imageView)
    }
}
