package com.didi.sdk.tools.widgets.loading

import android.content.Context

/**
 * 提供kf自定义的loading dialog。
 */
interface KfLoadingDialogFactory {

    /**
     * Implementations decide how dimEnable shapes the dialog returned for the given context.
     */
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
