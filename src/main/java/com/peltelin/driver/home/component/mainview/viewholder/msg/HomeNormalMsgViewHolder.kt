/*
 * Renders a normal message card in the home list from a HomeMsg. refresh skips a message equal to
 * the one already shown, stores it, and then fills the title, content, time, tips and button in
 * that order. adjustSpacing runs last because it reads the visibilities that the earlier steps
 * set. The stored message is what onClick passes on to card or button click handling.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.DateUtils
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.setTopMargin
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.msg.MsgCardContentView
import com.peltelin.driver.home.component.mainview.widgets.msg.MsgCardTitleView
import com.peltelin.driver.msg.db.HomeMsg

import java.util.Objects

/**
 * <P><B>普通消息卡片</B></P>
 *
 */
open class HomeNormalMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView),
    View.OnClickListener {

    private val labelView=itemView.findViewById<KfTextView>(R.id.msg_card_label_view)

    private val titleView=itemView.findViewById<MsgCardTitleView>(R.id.msg_card_title_view)

    private val contentView=itemView.findViewById<MsgCardContentView>(R.id.msg_card_content_view)

    private val tipsView=itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)

    private val timeTextView=itemView.findViewById<KfTextView>(R.id.tv_time)

    /**
     * The apply block makes this holder the click listener for both the button and the whole card,
     * so onClick tells the two apart by view id.
     */
    private val btn=itemView.findViewById<KfTextView>(R.id.tv_btn).apply {
        setOnClickListener(this@HomeNormalMsgViewHolder)
        itemView.setOnClickListener(this@HomeNormalMsgViewHolder)
    }

    /**
     * Holds the last message shown and stays null until the first refresh; refresh compares
     * against it to skip rebinding identical data.
     */
    private var msg:HomeMsg?=null

    override fun refresh(msg: HomeMsg) {
        if (Objects.equals(this.msg,msg)){
            //如果完全相同，不刷新
            return
        }
        this.msg=msg
        titleView.refresh(msg.mTitle,msg.mSubTitle)
        // Only messages from this source get the line setting applied before their content is set.
        if (msg.mSource=="kfdriver_location_permission_home_msg"){
            contentView.setTextLineAutoAdjust(1)
        }
        contentView.refresh(msg.mText,msg.mSubText)
        refreshTime(msg.mPushTimeInSeconds)
        refreshTips(msg)
        refreshButton(msg.mActionButton)
        adjustSpacing()

    }

    /**
     * 刷新tips
     */
    private fun refreshTips(msg: HomeMsg) {
        // Any failure yields null through runCatching: unparsable extend JSON, a value that is not
        // an object, or a missing third_text key, whose null result makes asString throw.
        val tempTips= kotlin.runCatching {
            val extendValue=JsonParser().parse(msg.mExtendValue)
            val tipsObj=extendValue.asJsonObject.get("third_text")
            tipsObj.asString
        }.getOrNull()
        // An empty string is treated like a missing one, so the tips view is hidden in both cases.
        val tips=if (tempTips==null || TextUtil.isEmpty(tempTips)){
            null
        }else{
            tempTips
        }
        if (tips!=null){
            tipsView.text = tips
            tipsView.visibility=View.VISIBLE
        }else{
            tipsView.visibility=View.GONE
        }
    }

    /**
     * 刷新时间
     */
    private fun refreshTime(timeInSeconds:Long):KfTextView{
        val timeView=timeTextView
        // A timestamp of zero or below counts as no time, so the view is hidden.
        val time=if (timeInSeconds>0){
            timeInSeconds
        }else{
            null
        }
        if (time!=null){
            // Seconds are turned into milliseconds before formatting, e.g. 1 becomes 1000; if
            // formatting returns null, control falls through and the time is hidden.
            val timeStr=DateUtils.format(time*1000, "MM\u6708dd\u65e5 HH:mm")
            if (timeStr!=null){
                timeView.text=timeStr
                timeView.visibility=View.VISIBLE
                return timeView
            }
        }
        timeView.visibility=View.GONE
        return timeView
    }

    /**
     * 刷新按钮
     */
    private fun refreshButton(btnInfo: HomeMsg.ActionButtonBean?):KfTextView {
        val btnView=btn
        val btnText=btnInfo?.mText
        // The button is shown only when an action button exists and has non-empty text; a null
        // bean or empty text hides it.
        val btnName=if (btnText==null || TextUtil.isEmpty(btnText)){
            null
        }else{
            btnText
        }
        if (btnName!=null){
            btnView.text=btnName
            btnView.visibility=View.VISIBLE
            return btnView
        }else{
            btnView.visibility=View.GONE
            return btnView
        }
    }

    private fun adjustSpacing(){
        // A visible button hides the time and caps the title at 10 ems; without a button, the
        // title gets the wider 16/16/28 limits.
        if (btn?.visibility==View.VISIBLE){
            if (timeTextView.visibility==View.VISIBLE){
                timeTextView.visibility=View.GONE
            }
            titleView.setMaxEms(TITLE_MAX_EMS_10)
        }else{
            titleView.setMaxEms(TITLE_MAX_EMS_16,TITLE_MAX_EMS_16,TITLE_MAX_EMS_28)
        }
        // The title sits 20dp from the top when there is no label and 15dp when the label is
        // showing.
        if (labelView.visibility== View.GONE){
            titleView.setTopMargin(ResourceUtils.getDimensionPixelSize(R.dimen._20_dp))
        }else{
            titleView.setTopMargin(ResourceUtils.getDimensionPixelSize(R.dimen._15_dp))
        }
    }


    /**
     * Both branches assert that msg is non-null, so they depend on refresh having run at least
     * once.
     */
    override fun onClick(v: View) {
        when(v.id){
            itemView.id->{
                /*点击item*/
                performCardClick(msg!!)
            }
            btn.id->{
                /*点击按钮*/
                performButtonClick(msg!!)
            }
        }

    }
    companion object {
        private const val TITLE_MAX_EMS_16=16
        private const val TITLE_MAX_EMS_28=28
        private const val TITLE_MAX_EMS_10=10

        @JvmStatic
        protected val LAYOUT_ID = R.layout.layout_home_normal_msg_cardview

        /**
         * The card layout is inflated without being attached to the group, which may be null.
         */
        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeNormalMsgViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomeNormalMsgViewHolder(view)
        }
    }
}
