/*
 * Lists the messages MsgManager returns in a plain ListView, one row per message, and hands a
 * tapped message to MsgActionHandler with action 3, the card-click action. The list is read once
 * in onCreate, so messages saved while the page is open show only after it is created again.
 */
package com.peltelin.driver.msg.msgbox

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.msg.MsgActionHandler
import com.peltelin.driver.msg.MsgManager

/**
 * The message box: the driver's saved messages, newest first; a click runs the message's action.
 */
class MsgBoxActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitleHasBack(getString(R.string.msg_box_title)) { finish() }
        val msgs = MsgManager.getMsgs()
        val listView = ListView(this)
        listView.id = android.R.id.list
        // listOfNotNull drops a null title or text, so a message with only one of them shows a
        // single line and one with neither shows an empty row.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                msgs.map { listOfNotNull(it.mTitle, it.mText).joinToString("\n") })
        listView.setOnItemClickListener { _, _, position, _ ->
            MsgActionHandler.handleAction(this, msgs[position], 3)
        }
        setContentView(listView)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MsgBoxActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
