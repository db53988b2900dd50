/*
 * Adds tab selection, forward navigation by tag with optional arguments, and going back to the
 * ViewNavigator contract.
 */
package app.navigation

import android.os.Bundle

interface ForwardingNavigator : ViewNavigator {

    fun selectTab(tabIndex: Int)

    fun forward(tag: String, args: Bundle? = null)

    fun navigateBack()

    companion object Instance
}
