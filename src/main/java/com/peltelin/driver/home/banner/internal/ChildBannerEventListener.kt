/*
 * Receives a popup banner's click, with its data, and its close.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

interface ChildBannerEventListener {
    fun onBannerClick(data: PopupBannerItem.Data)
    fun onClose()
}
