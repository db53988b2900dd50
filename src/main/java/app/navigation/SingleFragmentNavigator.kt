/*
 * Shows one screen at a time in a single container. It replaces the container's content with a
 * fragment found or made by tag, and pushes each replacement onto the back stack under that tag.
 * Going back pops that stack until one entry remains, then closes the host.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.ArticleBaseFragment

class SingleFragmentNavigator(
    private val host: Navigator,
    private val fragmentFactory: ScreenFactory,
    private val containerId: Int
) : NavigationDelegate(host), ForwardingNavigator {

    /**
     * Only one container exists here, so tab selection does nothing.
     */
    override fun selectTab(tabIndex: Int) {}

    override fun forward(tag: String, args: Bundle?) {
        showFragment(fragmentFactory, tag, args)
    }

    override fun navigateBack() {
        when {
            // With one entry or none left, popping would undo the first replacement and leave the
            // container empty, so the host is closed instead.
            fragmentManager.backStackEntryCount <= 1 -> host.close()
            else ->
                try {
                    fragmentManager.popBackStack()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
        }
    }

    private fun showFragment(fragmentFactory: ScreenFactory, tag: String, args: Bundle?) {
        // A fragment already registered under the tag is reused; the factory is asked only when
        // none is found.
        var fragment = getFragment(tag)

        if (fragment == null) {
            fragment = fragmentFactory.createScreen(tag)
        }

        val currentFragment = currentFragment()

        // Stop when the factory gives no fragment, or when this fragment already fills the
        // container and isAdded holds.
        if (fragment == null || (fragment == currentFragment && fragment.isAdded)) {
            return
        }

        if (args != null) {
            fragment.arguments = args
        }

        replaceFragment(fragment, tag, true)
    }


    private fun replaceFragment(fragment: ArticleBaseFragment, tag: String, addToBackStack: Boolean) {
        fragmentManager.beginTransaction().apply {
            replace(containerId, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
            commit()
        }
    }

    private fun getFragment(tag: String): ArticleBaseFragment? {
        // No match gives null. The cast throws if the fragment under this tag is not an
        // ArticleBaseFragment.
        return fragmentManager.findFragmentByTag(tag) as ArticleBaseFragment?
    }

    private fun currentFragment(): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    private val fragmentManager: FragmentManager
        get() = host.supportFragmentManager

}
