package com.peltelin.driver.msg.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson

/**
 * The app's message database: each saved message is one row holding its push time and the
 * message as JSON.
 */
class MsgDbHelper(context: Context) : SQLiteOpenHelper(context, "driver_msg.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE home_msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, push_time INTEGER NOT NULL, type TEXT NOT NULL, content TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun insert(msg: HomeMsg): Long {
        val values = ContentValues()
        values.put("push_time", msg.mPushTimeInSeconds)
        // The class name is stored so queryAll can rebuild the row as the same subclass.
        values.put("type", msg.javaClass.name)
        values.put("content", Gson().toJson(msg))
        // Returns the new row id, or -1 when the insert fails.
        return writableDatabase.insert("home_msg", null, values)
    }

    /** All saved messages, newest first; each comes back as the class it was saved as. */
    fun queryAll(): List<HomeMsg> {
        val list = ArrayList<HomeMsg>()
        // _id breaks ties when two messages share a push time, putting the one saved later first.
        readableDatabase.query("home_msg", arrayOf("type", "content"), null, null, null, null,
                "push_time DESC, _id DESC").use { c ->
            while (c.moveToNext()) {
                // A class name that is unknown or not a HomeMsg falls back to HomeMsg, so the row
                // still loads but without its subclass.
                val type = runCatching { Class.forName(c.getString(0)).asSubclass(HomeMsg::class.java) }
                        .getOrDefault(HomeMsg::class.java)
                list.add(Gson().fromJson(c.getString(1), type))
            }
        }
        return list
    }
}
