/*
 * Scale modes that ImageLoader maps to Glide transformations.
 */
package app.image

interface ImageScaling {

    enum class ScaleType {

        CENTER, CENTER_CROP, FIT_CENTER
    }
}
