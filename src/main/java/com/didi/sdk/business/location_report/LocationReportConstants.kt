/*
 * Holds shared constants for location reporting: defaults for location age and upload count,
 * request codes and parameter keys.
 */
package com.didi.sdk.business.location_report

class LocationReportConstants{
    companion object{
        const val DEFAULT_MAX_LOC_AGE = Integer.MAX_VALUE
        const val PARAM_COLLECT_INFO = "param_collect_info"
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 500
        const val REQ_UP_ORDR_TRACK = 10
        const val PARAMS_OID: String = "params_oid"
        const val REQ_UP_BASIC_INFO = 12

    }
}
