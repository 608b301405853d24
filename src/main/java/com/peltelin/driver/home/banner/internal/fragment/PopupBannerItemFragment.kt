/*
 * Base for popup banner fragments: subclasses supply the data and call onClickBanner, close or
 * closeAll, which forward to one registered listener.
 */
package com.peltelin.driver.home.banner.internal.fragment

import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.BannerLog

abstract class PopupBannerItemFragment : HybridFragment() {

    abstract fun getData(): PopupBannerItem.Data

    /**
     * Only one listener is kept; registering again replaces it, and with none set the actions
     * still log.
     */
    private var mEventListener: ChildBannerEventListener? = null

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        this.mEventListener = listener
    }

    protected fun onClickBanner() {
        mEventListener?.onBannerClick(getData())
    }

    protected fun close() {
        mEventListener?.onClose()
    }

    protected fun closeAll() {
        BannerLog.logClose("", getData().id)
        mEventListener?.onBannerClick(getData())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return logs another show.
        BannerLog.logShow("", getData().id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
