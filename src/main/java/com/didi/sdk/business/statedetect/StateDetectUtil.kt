/*
 * Asks the user through a dialog service whether to phone customer service, and on confirmation
 * hands the number to the system dialer. The number is read from server configuration when the
 * method runs and captured by the dialog callback, so the dialer receives the same value the
 * dialog showed. A missing dialer app is reported instead of crashing.
 */
package com.didi.sdk.business.statedetect

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LogReporter
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.view.BaseRawActivity

/**
 * The class holds no instance state; all behavior sits in the companion object.
 */
class StateDetectUtil {
    companion object {
        /**
         * Lets Java callers write StateDetectUtil.call400(context) without going through
         * Companion.
         */
        @JvmStatic
        fun call400(context: Context) {
            val serverConfig = ConfigService.getInstance().serverConfig
            // Read once here; both the dialog message and the tel: URI use this captured string.
            val customerPhone = serverConfig.customerServicePhone
            // Confirm dialog on the top activity; confirming opens the dialer with the customer service number
            ServiceManager.getInstance().showDialog(BaseRawActivity.getTopActivity() as Context,
                    DialogServiceProvider.DialogInfo.Builder()
                            .setTitle(context.getString(R.string.state_detect_connect_customer))
                            .setMessage(customerPhone)
                            .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(DialogServiceProvider.BUTTON_TYPE_CANCEL).setText(context.getString(R.string.cancel)).build())
                            .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(DialogServiceProvider.BUTTON_TYPE_CONFIRM).setIsDefault(true).setText(context.getString(R.string.confirm)).build())
                            .build(),
                    object : DialogServiceProvider.InterceptCallbackAdapter<Any>() {
                        // The caller's context, not the top activity, starts the dialer;
                        // ACTION_DIAL only pre-fills the number.
                        override fun onAccess(dialogOrderId: String?, data: Any?, key: String?) {
                            // Without an app handling ACTION_DIAL, startActivity throws
                            // ActivityNotFoundException; its stack trace is reported and the tap
                            // does nothing.
                            try {
                                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$customerPhone")))
                            } catch (e: ActivityNotFoundException) {
                                LogReporter.getInstance().report(Log.getStackTraceString(e))
                            }
                        }
                    })
        }
    }
}
