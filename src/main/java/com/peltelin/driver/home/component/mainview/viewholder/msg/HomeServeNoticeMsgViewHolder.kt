/*
 * Serve-notice card that reuses the normal message card's layout and view handling. It differs
 * only in naming its own card-click override.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peltelin.driver.msg.db.HomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    /**
     * Only forwards to the inherited handling, so a click behaves like a click on a normal message
     * card.
     */
    override fun performCardClick(msg: HomeMsg) {
        super.performCardClick(msg)
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder {
            val view = layoutInflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(view)
        }
    }

}
