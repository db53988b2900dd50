/*
 * A settings footer row that carries an optional image resource.
 */
package com.lorberia.workout100days.screens.activity_main.settings.items

import app.binding.StableIdProvider

data class SettingsFooterItem (
    val imageResource: Int? = null
) : StableIdProvider {

    override fun getStableId(): Long {
        // The data-class hashCode already includes imageResource, so the image hash is counted
        // twice; a null image adds 0.
        return (hashCode() + (imageResource?.hashCode() ?: 0)).toLong()
    }
}
