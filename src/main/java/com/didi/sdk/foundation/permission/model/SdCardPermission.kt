/*
 * Handles the external-storage write permission for two scenes: saving an image from an H5 page
 * and scanning a QR code. Before the system prompt, it shows a description using storage texts. On
 * grant it forwards to the callback. On denial it notifies the callback and then offers a dialog
 * that can restart the request. Both scene descriptors name this class as their checker, and
 * callers reach it through the shared instance from get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionTexts
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.tools.ResourceUtils.getString as getResString

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        // The same storage title and content are shown whichever scene's Permission is passed in.
        showPermissionRequestDesc(
            activity, PermissionTexts.sdCardRequestDescTitle(),
            PermissionTexts.sdCardRequestDescContent()
        )
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // onDenied is sent before the dialog appears. If the user then confirms, the same callback
        // is passed into the new request, so one callback can receive onDenied and later
        // onGranted.
        callback?.onDenied(permission)
        // The confirm button requests the permission again
        showPermissionDialog(
            activity,
            PermissionTexts.sdCardDeniedTitle(),
            PermissionTexts.sdCardDeniedContent(),
            getResString(R.string.not_open),
            confirmText = getResString(R.string.go_open),
            confirmAction = Runnable {
                requestPermission(activity, permission, callback)
            })
    }

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        // A new descriptor is built on every call. It is not compulsive and is tied to
        // SCENE_SAVE_IMAGE.
        return object : PermissionServiceProvider.Permission {

            override fun getScene(): Int {
                return SCENE_SAVE_IMAGE
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getRequestCode(): Int {
                // Both scenes return request code 5, so the code alone does not tell them apart;
                // getScene does.
                return 5
            }

            override fun getString(): String {
                return Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            override fun getDesc(): String {
                return "存储"
            }
        }
    }

    override fun getOnScanQrCode(): PermissionServiceProvider.Permission {
        // This matches the H5 descriptor except for the scan scene and isCompulsive returning
        // true.
        return object : PermissionServiceProvider.Permission {
            override fun getScene(): Int {
                return SCENE_SCAN_QR_CODE
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getCheckerClz(): Class<SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getRequestCode(): Int {
                return 5
            }

            override fun getString(): String {
                return Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            override fun getDesc(): String {
                return "存储"
            }
        }
    }

    companion object {

        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        /**
         * Kotlin's default lazy is synchronized, so every get() call returns one instance that is
         * created on first use.
         */
        private val instance: SdCardPermission by lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission {
            return instance
        }

    }
}
