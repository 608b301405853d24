/*
 * Each create call returns a fresh KfNoticeDialogFragment built around the DialogInfo it is given.
 */
package com.didi.sdk.business.view.dialog.center_style

import com.didi.sdk.business.api.DialogServiceProvider

class KfNoticeDialogFactory : DialogServiceProvider.DialogFactory {

    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfNoticeDialogFragment {
        return KfNoticeDialogFragment(dialogInfo)
    }
}
