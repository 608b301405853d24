/*
 * Builds loading dialogs: when dimming is enabled it uses the single-argument constructor, and
 * otherwise it passes the KfDialogWithoutDim style resource.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context
import com.didi.sdk.tools.widgets.R

class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {

    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) KfLoadingDialog(context) else KfLoadingDialog(context, R.style.KfDialogWithoutDim)
    }
}
