/*
 * Applies an online-status response to the shared CarStateManager singleton. When the response
 * says to go offline, it switches the manager to STATE_OFFLINE. Otherwise it refreshes the online
 * flag, then reports the start-off outcome through OnlineStateService and a broadcast action
 * carrying the record-permission flag.
 */
package com.didi.sdk.business.carstatus

import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.tools.dispatchAction

class CarStateFlavor {
    companion object {

        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateServiceProvider.GetOnlineStatusResponse?): Any? =
            resp?.takeIf { it.errno == 0 }
                ?.data
                ?.let { respData ->
                    val carStateManager = CarStateManager.getInstance()
                    // Result is null when resp is null, errno is not 0 or data is null;
                    // needOffline must be exactly 1 to force the offline state.
                    if (respData.needOffline == 1)
                        carStateManager.changeState(false, CarStateManager.STATE_OFFLINE, 99, true, false, false)
                    else {
                        carStateManager.online = respData.isOnline == 1
                        // isStartOff selects both the status code sent here and the action name
                        // dispatched next.
                        OnlineStateService.getInstance().updateStatus(if (carStateManager.isStartOff) 9999 else 10000)
                        dispatchAction(if (carStateManager.isStartOff) "action_start_off_success" else "action_car_status_off") { intent ->
                            intent.putExtra("recordProtocolFlag", respData.isRecordPermission)
                        }
                    }
                }


    }
}
