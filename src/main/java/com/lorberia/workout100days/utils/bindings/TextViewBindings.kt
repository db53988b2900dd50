/*
 * @Keep binding helpers that pass an int straight to a TextView's setTextColor or setText.
 */
package com.lorberia.workout100days.utils.bindings

import android.widget.TextView
import androidx.annotation.Keep

@Keep
fun setTextColorResource(view: TextView, colorRes: Int) {
    view.setTextColor(colorRes)
}

@Keep
fun setTextViewResource(textView: TextView, resource: Int) {
    textView.setText(resource)
}
