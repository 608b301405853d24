package com.didi.sdk.foundation.omega

import android.content.Context

class TrackConstants {
    companion object {
        const val KEY_COMPANY_ID = "company_id"

        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"

        // omega real host
        const val OMEGA_HOST = "omgup.tracking.example"

        // omega virtual package name
        const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

        // mas host
        const val MAS_HOST = "omgup.mas.example"

        /**
         * 获取getui cid
         *
         * @param context context
         * @return cid，可能为 null
         */
        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            // Always null; callers must handle a missing cid.
            return null
        }
    }
}
