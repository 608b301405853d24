/*
 * Supplies the home list's empty-state row: build inflates the empty layout without attaching it
 * to the parent, and bind ignores its data.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(itemView: View):HomeListAdapter.AbsViewHolder(itemView){
    companion object {

        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            val view = layoutInflater.inflate(R.layout.layout_home_empty_view, root, false)
            return HomeEmptyViewHolder(view)
        }
    }


    /**
     * Binding does nothing, so the row shows only what the inflated layout already contains.
     */
    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {

    }
}
