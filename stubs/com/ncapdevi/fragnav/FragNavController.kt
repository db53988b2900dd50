/*
 * Stand-in for com.ncapdevi.fragnav.FragNavController of the FragNav library, which Maven Central
 * does not serve; written from this app's calls (app/navigation/TabNavigator.kt). It keeps one root
 * fragment per tab in the container: switching a tab detaches the shown fragment and attaches (or
 * first adds) the tab's root fragment.
 */
package com.ncapdevi.fragnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragNavController(private val fragmentManager: FragmentManager, private val containerId: Int) {

    /**
     * The tabs' root fragments in tab order.
     */
    var rootFragments: List<Fragment>? = null

    var currentStackIndex: Int = 0
        private set

    val currentFrag: Fragment?
        get() = fragmentManager.findFragmentById(containerId)

    /**
     * Shows the root fragment of the tab [index] in the container.
     */
    fun initialize(index: Int = 0) {
        showTab(index, null)
    }

    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = null) {
        if (index == currentStackIndex && currentFrag != null && currentFrag?.tag == tabTag(index)) {
            return
        }
        showTab(index, transactionOptions)
    }

    private fun showTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { transaction.detach(it) }

        val existing = fragmentManager.findFragmentByTag(tabTag(index))
        if (existing != null) {
            transaction.attach(existing)
        } else {
            transaction.add(containerId, rootFragments!![index], tabTag(index))
        }

        if (transactionOptions?.allowStateLoss == true) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
        fragmentManager.executePendingTransactions()

        currentStackIndex = index
    }

    private fun tabTag(index: Int) = "fragnav_tab_$index"

    /**
     * Unused here; the library asks it for each tab's root fragment.
     */
    interface RootFragmentListener {
        val numberOfRootFragments: Int

        fun getRootFragment(index: Int): Fragment
    }

    /**
     * Never called here; the library calls it after each tab switch.
     */
    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
    }
}
