/*
 * Describes one tappable settings row with an optional value, footer, image and arrow. Taps are
 * forwarded to the onClick lambda.
 */
package com.lorberia.workout100days.screens.activity_main.settings.items

import app.binding.StableIdProvider
import app.util.TextUtils.empty as emptyString
import com.lorberia.workout100days.R

data class SettingsButtonItem (
    val text : String,
    val valueText: String = String.emptyString(),
    val footerText: String = String.emptyString(),
    val textColorResource: Int = R.color.deepBlack,
    val imageResource: Int? = null,
    val showImage: Boolean = false,
    val showArrow: Boolean = false,
    val onClick: () -> Unit = { }
) : StableIdProvider {

    override fun getStableId(): Long {

        // The sum covers every field except textColorResource, so two rows that differ only in
        // colour get the same id. A null image adds 0.
        return (text.hashCode() +
                valueText.hashCode() +
                footerText.hashCode() +
                (imageResource?.hashCode() ?: 0) +
                showImage.hashCode() +
                showArrow.hashCode() +
                onClick.hashCode()).toLong()
    }

    // Runs the onClick lambda given at construction.
    fun performClick() {
        onClick.invoke()
    }
}
