/*
 * Card for picture messages, where the whole item view is the click target. refresh fills the
 * label, title, formatted text and left picture from a HomeMsg and keeps that message. A later
 * card click passes the kept message to performCardClick, so refresh (reached through bind) must
 * run before any click.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.msg.db.HomeMsg

class HomePicMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    private val contentView = itemView.findViewById<KfTextView>(com.peltelin.huanghexing.driver.R.id.multiLineTextView)
    private val picView = itemView.findViewById<NetImageView>(R.id.iv_card_with_pic)

    private var msg: HomeMsg? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HomeMsg) {
        // Skips an equal message, so rebinding it neither reloads the image nor passes the same
        // tag to refreshTagView again, which would hide the label.
        if (this.msg == msg) return
        this.msg = msg
        refreshTagView(msg.mTag, labelView)
        // A null title or text becomes an empty string before display.
        titleView.text = if (msg.mTitle == null) "" else msg.mTitle
        contentView.text = TextUtil.formatText(
            if (msg.mText == null) "" else msg.mText,
            AppInfoService.getInstance().getTextFormat()
        )
        picView.loadImage(msg.mLeftPicUrl)
    }

    override fun onClick(v: View) {
        if (v.id == itemView.id) {
            performCardClick(msg!!)
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.layout_home_pic_msg_cardview
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomePicMsgViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomePicMsgViewHolder(view)
        }
    }
}
