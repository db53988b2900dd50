/*
 * Makes a view visible, or removes it from layout with GONE rather than just hiding it with
 * INVISIBLE.
 */
package com.lorberia.workout100days.utils.bindings

import android.view.View

object BindingUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
