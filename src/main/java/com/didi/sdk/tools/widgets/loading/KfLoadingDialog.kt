package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A dialog showing only a spinning progress indicator; the theme decides whether the window
 * behind it is dimmed.
 */
class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    init {
        // A ProgressBar in its default style is an indeterminate spinner, so no progress values
        // are needed.
        setContentView(ProgressBar(context))
    }
}
