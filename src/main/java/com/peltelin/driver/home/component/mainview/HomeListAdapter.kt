/*
 * Feeds the home RecyclerView from a flat list of ItemData, each holding a row type and its data.
 * The type picks which view holder is created, and that holder binds the data. setItems replaces
 * the whole list and redraws every row. Binds that carry payloads pass each payload map to the
 * holder's bindPartial instead of a full bind, so a holder that keeps the empty default stays
 * unchanged.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.header.HomeHeaderViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomePicMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.reward.HomeRewardListHeaderViewHolder

/** The rows of the native home page, each an [ItemData] whose type picks its holder. */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.AbsViewHolder>() {

    /**
     * Types 2 and 4 are not defined here. Any type without its own branch in onCreateViewHolder,
     * including TYPE_EMPTY, gets the empty row.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_EMPTY = 1
        const val TYPE_NORMAL_MSG = 3
        const val TYPE_PIC_MSG = 5
        const val TYPE_SERVE_NOTICE_MSG = 6
        const val TYPE_REWARD_HEAD = 7
    }

    private val items = ArrayList<ItemData>()

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * have no effect until setItems is called again.
     */
    fun setItems(list: List<ItemData>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound, with no item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HomeHeaderViewHolder.build(inflater, parent)
            TYPE_NORMAL_MSG -> HomeNormalMsgViewHolder.build(inflater, parent)
            TYPE_PIC_MSG -> HomePicMsgViewHolder.build(inflater, parent)
            TYPE_SERVE_NOTICE_MSG -> HomeServeNoticeMsgViewHolder.build(inflater, parent)
            TYPE_REWARD_HEAD -> HomeRewardListHeaderViewHolder.build(inflater, parent)
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the whole row is bound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each payload is cast to a map; a payload of any other type throws
            // ClassCastException.
            payloads.forEach { holder.bindPartial(it as MutableMap<String, Any?>) }
        }
    }

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: ItemData, position: Int)

        /** Updates only the parts named in [payloads]. */
        open fun bindPartial(payloads: MutableMap<String, Any?>) {
        }
    }

    /**
     * The kind of data depends on the type, and each holder casts it as it needs.
     */
    class ItemData(val type: Int, val data: Any?)
}
