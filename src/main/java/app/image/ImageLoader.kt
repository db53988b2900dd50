package app.image

import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.lorberia.workout100days.R
import d.d.a.c_2
import d.d.a.o.r.c.e_2
import d.d.a.o.r.c.g_2
import d.d.a.o.r.c.h_2
import d.d.a.o.r.c.n
import d.d.a.o.r.c.s

object ImageLoader : ImageScaling {

    /**
     * FIT_CENTER and CENTER_CROP get their own transformation, while CENTER and any added value
     * fall to else.
     */
    private fun pickTransformation(scaleType: ImageScaling.ScaleType): e_2 {
        return when (scaleType) {
            ImageScaling.ScaleType.FIT_CENTER -> n()
            ImageScaling.ScaleType.CENTER_CROP -> g_2()
            else -> h_2()
        }
    }

    fun load(imageView: ImageView, url: String, scaleType: ImageScaling.ScaleType) {
        // Started before the request is built, so it is already animating when it is handed over.
        val circularProgressDrawable = CircularProgressDrawable(imageView.context)
        circularProgressDrawable.d(5f)
        circularProgressDrawable.b(30f)
        circularProgressDrawable.start()
        // A pixel size, not dp, is passed alongside the scale transformation.
        val roundedCornersSize = imageView.context.resources.getDimensionPixelSize(R.dimen.roundedCornersRadius)

        val builder = c_2.e(imageView.context)
                .a(url)
        builder.a(d.d.a.s.e_2()
                .a(circularProgressDrawable)
                .a(pickTransformation(scaleType), s(roundedCornersSize))
        )
        builder.a(imageView)
    }
}
