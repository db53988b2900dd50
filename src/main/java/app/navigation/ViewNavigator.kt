/*
 * Contract for screen navigation: starting a ScreenView class with an optional container and
 * arguments, opening named screens under an optional parent, clearing history and finishing.
 */
package app.navigation

import android.os.Bundle
import app.ui.base.ScreenView
import kotlin.reflect.KClass

interface ViewNavigator {

    fun clearHistory()

    fun finish()

    fun <V : ScreenView> startView(viewClass: KClass<V>, containerId: Int?=null, args: Bundle? = null)

    fun openScreen(screen: String)

    fun openScreenWithParent(screen: String, parentScreen: String)

    fun openScreenWithParentAndTag(screen: String, parentScreen: String, parentTag: String)

}
