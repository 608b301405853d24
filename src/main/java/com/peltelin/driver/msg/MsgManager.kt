package com.peltelin.driver.msg

import com.didi.sdk.foundation.tools.SpiDepsApi
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.msg.db.MsgDbHelper

/**
 * Keeps the driver's message cards in the app's database for the message box.
 */
object MsgManager {

    @JvmStatic
    fun saveMsg(msg: HomeMsg) {
        withDb { it.insert(msg) }
    }

    /** Saved messages, newest first. */
    @JvmStatic
    fun getMsgs(): List<HomeMsg> = withDb { it.queryAll() }

    /**
     * Opens a fresh helper for each call and closes it even when block throws, so the result must
     * not need the database to stay open.
     */
    private fun <R> withDb(block: (MsgDbHelper) -> R): R {
        val db = MsgDbHelper(SpiDepsApi.getAppContext())
        try {
            return block(db)
        } finally {
            db.close()
        }
    }
}
