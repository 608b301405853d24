package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

/**
 * Wraps a caller's callback so a finished request releases the slot in HomeRepository before the
 * caller is told.
 */
internal class HomeRepositoryCallback(private val callback: HomeRepository.Callback?)
    : HomeRepository.Callback {

    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        HomeRepository.request = null
        callback?.onRequestFinish(homePageInfo)
        // A queued request is moved into the active slot and started.
        HomeRepository.pendingRequest?.let {
            HomeRepository.pendingRequest = null
            HomeRepository.request = it
            it.start()
        }
    }
}
