package com.peltelin.driver.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.NIndexMenuResponse

/** The home page's data: the driver info picks the page, the page info feeds the home list. */
class HomeViewModel : ViewModel(), HomeRepository.Callback {

    private val _driverInfo = MutableLiveData<NIndexMenuResponse.Data.DriverInfo?>()
    val driverInfo: LiveData<NIndexMenuResponse.Data.DriverInfo?> = _driverInfo

    private val _pageInfo = MutableLiveData<HomePageInfo>()
    val pageInfo: LiveData<HomePageInfo> = _pageInfo

    fun refresh() {
        HomeRepository.requestHomePageInfo(this)
    }

    /**
     * Driver info is set before page info, and setValue reaches active observers at once, so
     * driverInfo observers see the new value before the home list is rebuilt.
     */
    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        _driverInfo.value = homePageInfo.driverInfo
        _pageInfo.value = homePageInfo
    }
}
