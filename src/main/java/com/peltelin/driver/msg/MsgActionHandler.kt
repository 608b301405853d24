package com.peltelin.driver.msg

import android.content.Context
import com.peltelin.driver.SchemeManager
import com.peltelin.driver.msg.db.HomeMsg

/**
 * Runs the action of a message card, clicked on its button (action 1) or on the card itself
 * (action 3): both open the card's action, a web page or an app scheme.
 */
object MsgActionHandler {

    @JvmStatic
    fun handleAction(context: Context, msg: HomeMsg, action: Int) {
        // A message without a button, or with a button whose URL is empty, does nothing.
        val button = msg.mActionButton ?: return
        if (button.mUrl.isNullOrEmpty()) {
            return
        }
        // button.mType picks between a web page and an app scheme, as ActionButtonBean describes.
        SchemeManager.getInstance().handleScheme(context, button.mType, button.mUrl, msg.mTitle)
    }
}
