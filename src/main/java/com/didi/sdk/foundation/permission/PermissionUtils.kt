/*
 * Reports whether the app currently holds the given runtime permission, by comparing
 * ContextCompat's check with PERMISSION_GRANTED.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
