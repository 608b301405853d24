/*
 * Binds the home list's header row by handing the HeaderInfo from an adapter item to a
 * HomeHeaderContainerView built in code, and passes partial-update payloads straight to that same
 * view.
 */
package com.peltelin.driver.home.component.mainview.viewholder.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast holds only because build creates the item view as a HomeHeaderContainerView;
     * passing any other view to the constructor throws ClassCastException.
     */
    private val view: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // Both the item type and the data class must match; otherwise nothing is bound, and
        // release builds keep whatever the row last showed.
        if (itemData.type == HomeListAdapter.TYPE_HEADER && itemData.data is HomePageInfo.HeaderInfo) {
            view.bind(itemData.data as HomePageInfo.HeaderInfo)
        } else {
            // A wrong item type only fails loudly in debug builds
            if (AppInfoService.getInstance().isDebug) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
            }
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        // Payload keys are passed on unchanged, and the container view decides what they mean.
        view.bindPartial(payloads)
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeHeaderViewHolder {
            // The view is constructed from the parent's context instead of being inflated, which
            // keeps the itemView cast valid.
            return HomeHeaderViewHolder(HomeHeaderContainerView(root.context))
        }
    }
}
