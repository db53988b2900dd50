/*
 * A TextInputEditText whose getHint can skip the superclass implementation and read TextView's
 * stored hint field through reflection. Whether this happens depends on the API level and the
 * device manufacturer. If the reflection fails, it falls back to the normal hint.
 */
package com.lorberia.workout100days.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

class FixedTextInputEditText(
        context: Context,
        attrs: AttributeSet?
) : TextInputEditText(
        context,
        attrs
) {


    // Reads the hint stored in TextView's private field
    @get:Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private val superHintHack: CharSequence?
        get() {
            // The field is looked up on TextView itself, because getDeclaredField does not search
            // superclasses. Making it accessible is required because the field is private.
            val declaredField = TextView::class.java.getDeclaredField("mHint")
            declaredField.isAccessible = true
            val obj = declaredField.get(this)
            // A value that is not a CharSequence yields null instead of an exception.
            return obj as? CharSequence
        }

    override fun getHint(): CharSequence? {
        // Upper-casing with a fixed locale keeps the match independent of the device language.
        // Under a Turkish locale "meizu" would become "MEİZU" and fail the check.
        val locale = Locale.US
        val upperCase = Build.MANUFACTURER.toUpperCase(locale)
        // Below API 28 and on Meizu devices the hint is read from TextView directly
        if (Build.VERSION.SDK_INT >= 28 && !upperCase.contains("MEIZU")) {
            return super.getHint()
        }
        // Any reflection failure, such as a missing field or denied access, returns the superclass
        // hint instead.
        try {
            return superHintHack
        } catch (unused: Exception) {
            return super.getHint()
        }

    }

}
