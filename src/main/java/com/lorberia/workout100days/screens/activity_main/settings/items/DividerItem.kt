/*
 * A divider row for the settings list, with an optional hidden-text flag.
 */
package com.lorberia.workout100days.screens.activity_main.settings.items

import app.binding.StableIdProvider

data class DividerItem (val text: String, val textHidden : Boolean = false): StableIdProvider {

    override fun getStableId(): Long {
        // The stable id is the sum of the text hash and the flag hash.
        return (text.hashCode() + textHidden.hashCode()).toLong()
    }
}
