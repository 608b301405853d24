/*
 * Base class for home-list message cards. bind accepts only the three message item types. It casts
 * the item's data to HomeMsg, passes it to the subclass's refresh, and then records a show event.
 * Any other type throws in debug builds and is ignored otherwise. Subclasses use refreshTagView
 * for the label. The two perform*Click helpers dispatch the message's action and record a click.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.msg.MsgActionHandler
import com.peltelin.driver.util.MsgStatisticsUtil

/**
 * 消息通知操作相关的viewHolder
 */
abstract class AbsHomeMsgViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    /**
     * Final, so every subclass gets the same type check and show tracking. The show event is sent
     * on every bind, including a rebind of the same message.
     */
    final override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        val type: Int = itemData.type
        if (type == HomeListAdapter.TYPE_NORMAL_MSG
            || type == HomeListAdapter.TYPE_PIC_MSG
            || type == HomeListAdapter.TYPE_SERVE_NOTICE_MSG
        ) {
            val msg: HomeMsg = itemData.data as HomeMsg
            refresh(msg)
            // send msg show statistics
            MsgStatisticsUtil.trackShow("home", msg.mStatisticsContent)
        } else {
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(" + itemData.type + ") mismatch, expect type is 3 or 6 or 5")
            }
        }
    }

    abstract fun refresh(msg: HomeMsg)

    // Returns null and hides the label when the tag equals the one already set on the view
    protected open fun refreshTagView(tagInfo: HomeMsg.TagBean?, tagView: KfTextView): HomeMsg.TagBean? {
        val t = if (tagInfo != tagView.tag) tagInfo else null
        tagView.tag = t
        // A null or empty text hides the view, including the null returned by the equality check
        // above.
        if (!TextUtil.isEmpty(t?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = t?.mText
        } else {
            tagView.visibility = View.GONE
        }

        return t
    }

    /**
     * Differs from performCardClick only in the action code passed to MsgActionHandler.
     */
    protected open fun performButtonClick(msg: HomeMsg) {
        MsgActionHandler.handleAction(itemView.context, msg, 1)
        MsgStatisticsUtil.trackClick("home", msg.mStatisticsContent)
    }

    protected open fun performCardClick(msg: HomeMsg) {
        MsgActionHandler.handleAction(itemView.context, msg, 3)
        MsgStatisticsUtil.trackClick("home", msg.mStatisticsContent)
    }

}
