package com.didi.sdk.foundation.permission.defaults

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.AbsPermission

/** The callback, permission and texts used where a checker names no caller's own. */
object PermissionDefaults {

    /** Hears a grant or denial and does nothing with it. */
    private val callback = object : PermissionServiceProvider.RequestCallback {
        override fun onGranted(permission: PermissionServiceProvider.Permission) {}

        override fun onDenied(permission: PermissionServiceProvider.Permission) {}
    }

    /** Names no runtime permission; its scene -1 matches no checker's scene. */
    private val permission = object : PermissionServiceProvider.Permission {
        override fun getString(): String = ""

        override fun getDesc(): String = ""

        override fun getScene(): Int = -1

        override fun isCompulsive(): Boolean = false

        override fun getCheckerClz(): Class<*> = AbsPermission::class.java

        override fun checkOnPageStarted(): Boolean = false

        // A request code of -1 makes AbsPermission register under the key kf_permission_-1.
        override fun getRequestCode(): Int = -1
    }

    /**
     * Always the same instance, shared by every caller.
     */
    @JvmStatic
    fun defaultCallback(): PermissionServiceProvider.RequestCallback = callback

    @JvmStatic
    fun defaultPermission(): PermissionServiceProvider.Permission = permission

    /**
     * Fallback texts, fixed in code rather than taken from resources.
     */
    @JvmStatic
    fun defaultTitle(): String = "权限未开启"

    @JvmStatic
    fun defaultMessage(): String = "该功能需要相应权限，请开启后重试"
}
