/*
 * Handles the phone-state permission through one shared instance obtained from get(). It reacts to
 * grant and denial results and builds a Permission descriptor for the H5_TAKE scene. On grant, the
 * permission dialog is closed before the callback hears about it. On denial, the callback is told
 * first, then a dialog offers to request the same permission again with the same callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.tools.ResourceUtils.getString

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Closing the dialog first means onGranted runs with this class's permission dialog
        // already dismissed.
        dismissPermissionDialog(activity)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        callback?.onDenied(permission)
        val title: String
        val content: String
        if (permission.scene != H5_TAKE) {
            title = getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            content = getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            content = getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // The positive button re-enters requestPermission with the same permission and callback,
        // so each further denial calls onDenied again and shows this dialog again.
        showDialog(activity,
                title,
                content,
                getString(R.string.not_open),
                positiveText = getString(R.string.go_open),
                positiveRunnable = Runnable { requestPermission(activity, permission, callback) })
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // Shows a fixed title and body, whatever permission is passed in.
        showPermissionDesc(activity, "\u8bbe\u5907\u6743\u9650\u4f7f\u7528\u8bf4\u660e", "\u7528\u4e8e\u68c0\u6d4b\u60a8\u7684\u8bbe\u5907\u662f\u5426\u88ab\u76d7\uff0c\u4fdd\u969c\u4eba\u8f66\u4e00\u81f4\u548c\u8d26\u53f7\u5b89\u5168")
    }

    /**
     * Returns a new descriptor object on each call. Its scene, H5_TAKE, is the value
     * handlePermissionDenied compares against.
     */
    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getCheckerClz(): Class<PhoneInfoPermission> {
                return PhoneInfoPermission::class.java
            }

            override fun getDesc(): String {
                return "\u8bfb\u53d6\u8bbe\u5907\u4fe1\u606f"
            }

            override fun getString(): String {
                // The standard Android permission name for reading phone state.
                return "android.permission.READ_PHONE_STATE"
            }

            override fun getScene(): Int {
                return H5_TAKE
            }

            override fun getRequestCode(): Int {
                return 6
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

        }
    }

    companion object {
        /**
         * Created on the first get() call. Kotlin's default lazy is synchronized, so concurrent
         * first calls still share one instance.
         */
        private val instance: PhoneInfoPermission by lazy {
            PhoneInfoPermission()
        }

        const val H5_TAKE = 0

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }
    }
}
