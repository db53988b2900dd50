/*
 * Drives a tabbed layout in which a lazily built FragNavController holds five root screens and
 * selectTab switches between them. forward bypasses the controller and works on the host's
 * fragment manager directly. It replaces the container's content with a fragment found or made by
 * tag and records it on the back stack. getRootFragment answers from the controller's root list,
 * rebuilding a screen by index when the list lacks it. Going back pops the back stack, and
 * refreshes the host once at most one entry is left.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.ArticleBaseFragment
import com.lorberia.workout100days.screens.activity_main.Screen
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions

class TabNavigator(
    private val host: Navigator,
    private val fragmentFactory: ScreenFactory,
    private val containerId: Int
) : NavigationDelegate(host), ForwardingNavigator, FragNavController.RootFragmentListener, FragNavController.TransactionListener {

    private var fragNavConfig: FragNavTransactionOptions = FragNavTransactionOptions
        .newBuilder()
        .also { it.allowStateLoss(true) }
        .build()

    /**
     * Built on first use. Building it creates all five root screens and shows index 0, which is
     * the HOME screen by list order.
     */
    private val navController: FragNavController by lazy {
        FragNavController(fragmentManager, containerId).apply {
            rootFragments = listOf(
                fragmentFactory.createScreen(Screen.HOME.name) as Fragment,
                fragmentFactory.createScreen(Screen.ARTICLES.name) as Fragment,
                fragmentFactory.createScreen(Screen.TRAININGS.name) as Fragment,
                fragmentFactory.createScreen(Screen.PROGRESS.name) as Fragment,
                fragmentFactory.createScreen(Screen.SETTINGS.name) as Fragment
            )
            initialize(0)
        }
    }

    /**
     * Must match the five entries in rootFragments and the indexes recreateFragment handles.
     */
    override val numberOfRootFragments: Int = 5

    override fun selectTab(tabIndex: Int) {
        navController.switchTab(tabIndex, fragNavConfig)
    }

    override fun forward(tag: String, args: Bundle?) {
        showTab(tag, args)
    }

    private fun showTab(tag: String, args: Bundle?) {
        var fragment = getFragment(tag)

        if (fragment == null) {
            // Only the part before the first '#' names the screen to create, while the full tag
            // stays the fragment tag. So "X#2" creates screen "X" registered as "X#2"; a tag
            // without '#' is used whole.
            fragment = fragmentFactory.createScreen(tag.split("#")[0])
        }

        val currentFragment = currentFragment()

        // Stop when no fragment could be made, or when this fragment already fills the container
        // and isAdded holds.
        if (fragment == null || (fragment == currentFragment && fragment.isAdded)) {
            return
        }

        if (args != null) {
            fragment.arguments = args
        }

        replaceFragment(fragment, tag)
    }

    override fun getRootFragment(tabIndex: Int): Fragment {
        // Falls back to a fresh screen when the controller has no root list yet or no entry at
        // this index.
        return navController.rootFragments?.getOrNull(tabIndex) ?: recreateFragment(tabIndex)
    }

    override fun onTabTransaction(currentFragment: Fragment?, tabIndex: Int) {}

    private fun recreateFragment(tabIndex: Int): Fragment {
        iLog { "recreateFragment: $tabIndex" }
        // Indexes follow the order of rootFragments; any other index throws.
        return when (tabIndex) {
            // We need to send an index that we know
            0 -> fragmentFactory.createScreen(Screen.HOME.name) as Fragment
            1 -> fragmentFactory.createScreen(Screen.ARTICLES.name) as Fragment
            2 -> fragmentFactory.createScreen(Screen.TRAININGS.name) as Fragment
            3 -> fragmentFactory.createScreen(Screen.PROGRESS.name) as Fragment
            4 -> fragmentFactory.createScreen(Screen.SETTINGS.name) as Fragment
            else -> throw Throwable("Need to send an index that we know")
        }
    }

    override fun navigateBack() {
        val fragmentsCount = fragmentManager.backStackEntryCount

        iLog {"fragmentsCount: $fragmentsCount"}
        iLog {"current fragment: ${currentFragment()}"}

        when {
            // Unlike the single-container navigator, reaching the last entry refreshes the host
            // rather than closing it.
            fragmentsCount <= 1 -> host.refresh()
            else -> fragmentManager.popBackStack()
        }
    }

    private fun replaceFragment(fragment: ArticleBaseFragment, tag: String, addToBackStack: Boolean = true) {
        iLog("replaceFragment(fragment: $fragment, tag: $tag)")

        fragmentManager.beginTransaction().apply {
            replace(containerId, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }.commit()
    }

    private fun getFragment(tag: String): ArticleBaseFragment? {
        return fragmentManager.findFragmentByTag(tag) as ArticleBaseFragment?
    }

    private fun currentFragment(): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    private val fragmentManager: FragmentManager
        get() = host.supportFragmentManager

}
