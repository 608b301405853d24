/*
 * Supplies the storage and microphone permission dialog texts as static getters callable from
 * Java. The storage texts and two microphone contents are fixed Chinese strings; the microphone
 * title and trip content are read from string resources through ResourceUtils on each call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.foundation.tools.ResourceUtils

/** Texts of the storage permission's description and denial dialog. */
object PermissionTexts {

    @JvmStatic
    fun sdCardRequestDescTitle(): String = "存储权限使用说明"

    @JvmStatic
    fun sdCardRequestDescContent(): String = "用于保存图片和读取二维码图片"

    @JvmStatic
    fun sdCardDeniedTitle(): String = "存储权限未开启"

    @JvmStatic
    fun sdCardDeniedContent(): String = "保存图片和扫码需要存储权限，请开启后重试"
}

/** Texts of the microphone permission dialogs. */
object PermissionDialogTexts {

    @JvmStatic
    fun micTitle(): String = ResourceUtils.getString(R.string.kf_mic_permission_tips_dialog_title)

    @JvmStatic
    fun startOffContent(): String = "出车听单需要麦克风权限进行行程录音，请前往设置开启"

    @JvmStatic
    fun autoEndContent(): String = "自动听单需要麦克风权限进行行程录音，请前往设置开启"

    @JvmStatic
    fun tripContent(): String = ResourceUtils.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
}
