/*
 * A settings row that shows a user's name and image URL, with taps handled by a callback.
 */
package com.lorberia.workout100days.screens.activity_main.settings.items

import app.binding.StableIdProvider

data class SettingsUserProfileItem(
    val username: String,
    val imageUrl: String,
    val onClickCallback: () -> Unit,
) : StableIdProvider {
    override fun getStableId(): Long {
        // The stable id is the sum of the hashes of the name, the URL and the callback.
        return (username.hashCode() + imageUrl.hashCode() + onClickCallback.hashCode()).toLong()
    }

    fun performClick() {
        onClickCallback.invoke()
    }
}
