/*
 * Holds a helper that tints a drawable white and returns it.
 */
package app.databinding.core.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object ImageUtils {

    /**
     * Tints icons white. The drawable is mutated first, so other users of the same resource keep
     * their own colour and alpha.
     */
    object DrawableTinter {
        @JvmStatic
        fun tint(drawable: Drawable?): Drawable? {
            // A null drawable passes through as null, untinted.
            drawable?.mutate()?.let { DrawableCompat.setTint(it, Color.WHITE) }
            return drawable
        }
    }
}
