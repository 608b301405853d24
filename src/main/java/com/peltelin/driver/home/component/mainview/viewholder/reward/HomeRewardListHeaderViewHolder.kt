/*
 * Shows the heading row of the home reward list: a title and an "all" link whose trailing arrow
 * appears only when a jump URL is present. bind checks the item type, then refresh caches the last
 * Head and updates both text views. onClick reads that cached Head, so tapping before a successful
 * bind does nothing. A tap opens the jump URL with an fr=1 parameter through the web service and
 * sends a click stat.
 */
package com.peltelin.driver.home.component.mainview.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.WebService
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.util.UrlBuilder
import com.peltelin.driver.util.StatUtil

class HomeRewardListHeaderViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView), View.OnClickListener {
  private val titleTv = itemView.findViewById<KfTextView>(com.didi.pay.R.id.tv_title)
  /**
   * Only the "all" text is clickable, with the holder as its listener, so each tap uses the
   * currently cached Head.
   */
  private val allTv = itemView.findViewById<KfTextView>(R.id.tv_all).apply {
    setOnClickListener(this@HomeRewardListHeaderViewHolder)
  }

  override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
    // A mismatched type throws in debug builds but is only logged in release, leaving the row's
    // earlier content in place.
    if (itemData.type != HomeListAdapter.TYPE_REWARD_HEAD) {
      val msg = "The type(${itemData.type}) mismatch, expect type is 7"
      if (AppInfoService.getInstance().isDebug) {
        throw IllegalStateException(msg)
      } else {
        ErrorLogger.getInstance().log(msg)
      }
    } else {
      // This assumes every TYPE_REWARD_HEAD item carries a Head as its data.
      refresh(itemData.data as HomeRewardInfo.Data.Head)
    }
  }

  private var data: HomeRewardInfo.Data.Head? = null

  private fun refresh(data: HomeRewardInfo.Data.Head) {
    // Skips redrawing when rebinding an equal Head, for example the same item bound again after
    // scrolling.
    if (data == this.data) return
    this.data = data
    titleTv.text = data.title
    allTv.text = data.jumpText ?: ""
    // A null or empty URL clears all compound drawables; otherwise only the right-hand arrow is
    // set.
    if (data.jumpUrl == null || TextUtil.isEmpty(data.jumpUrl)) {
      allTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    } else {
      allTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_home_reward_more, 0)
    }
  }

  override fun onClick(v: View) {
    // Returns early if nothing has been bound yet or the Head has no URL.
    val jumpUrl = data?.jumpUrl ?: return
    val urlBuilder = UrlBuilder(jumpUrl)
    urlBuilder.addParam("fr", "1")
    WebService.getInstance().open(itemView.context, urlBuilder.build())
    StatUtil.sendClickEvent()
  }

  companion object {
    private val LAYOUT_ID = R.layout.layout_home_reward_list_header

    fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeRewardListHeaderViewHolder {
      return HomeRewardListHeaderViewHolder(layoutInflater.inflate(LAYOUT_ID, group, false))
    }
  }
}
