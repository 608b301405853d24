/*
 * Implements the dialog factory interface by wrapping each given DialogInfo in a new
 * KfDialogFragment.
 */
package com.didi.sdk.business.view.dialog.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class KfDialogFactory : DialogServiceProvider.DialogFactory {

    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfDialogFragment {
        return KfDialogFragment(dialogInfo)
    }
}
