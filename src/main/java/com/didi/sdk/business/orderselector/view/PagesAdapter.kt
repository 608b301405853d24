/*
 * Supplies a pager with one fragment per order tab, each created by OrderSelectorFragmentFactory.
 * setData rebuilds the tab list and the fragment list together, so they stay index-aligned and
 * titles, items and count agree. setData does not notify the pager itself. Because getItemPosition
 * returns POSITION_NONE, the pager recreates every page once a data change is notified.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.didi.sdk.business.orderselector.constants.OrderTabType

class PagesAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    // ----- private member     start -----
    private val mFactory = OrderSelectorFragmentFactory()
    private val mTabs = ArrayList<OrderTabType>()
    private val mFragments = ArrayList<Fragment>()
    // ----- private member     end -----


    override fun getPageTitle(position: Int): String {
        return mTabs[position].title
    }

    fun setData(tabs: List<OrderTabType>) {
        // This uses list equality, so an identical tab list skips the rebuild. If the factory
        // dropped a tab earlier, the stored list is shorter than the input, and passing the same
        // input rebuilds again.
        val checkedTabs = if (mTabs != tabs)  tabs
                        else null
        checkedTabs?.let {
            mTabs.clear()
            mFragments.clear()
            // Only tabs for which the factory can create a fragment are kept
            it.forEachIndexed { i, tabType ->
                val fm = mFactory.create(tabType)
                fm?.let { fragment ->
                    mTabs.add(tabs[i])
                    mFragments.add(fragment)
                }
            }
        }
    }

    override fun getItem(position: Int): Fragment {
       return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }
}
