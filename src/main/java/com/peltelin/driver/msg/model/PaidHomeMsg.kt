package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/** Message card of a pay push. */
class PaidHomeMsg : HomeMsg() {
    /**
     * Its own class, so MainViewFragment gives it the service notice card; null comes back for
     * JSON null.
     */
    companion object {
        /** Throws JsonSyntaxException on a payload that does not fit the card. */
        @JvmStatic
        fun parse(json: String): PaidHomeMsg? = Gson().fromJson(json, PaidHomeMsg::class.java)
    }
}
