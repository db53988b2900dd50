/*
 * A settings toggle row that exposes its stored checked state and passes user toggles on to a
 * callback.
 */
package com.lorberia.workout100days.screens.activity_main.settings.items

import app.binding.StableIdProvider

data class SettingsSwitchItem(
    val text: String,
    private var checked: Boolean,
    val onToggleChange: (isChecked: Boolean) -> Unit,
): StableIdProvider {

    override fun getStableId(): Long {
        // The stable id is the sum of the hashes of the text, the checked state and the callback.
        return (text.hashCode() + checked.hashCode() + onToggleChange.hashCode()).toLong()
    }

    fun isChecked(): Boolean {
        return checked
    }

    /**
     * Only the callback runs here; checked is not changed and keeps its value from construction.
     */
    fun toggle(isChecked: Boolean) {
        onToggleChange.invoke(isChecked)
    }
}
