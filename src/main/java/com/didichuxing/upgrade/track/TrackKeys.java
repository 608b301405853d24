/*
 * String constants, mostly parameter names for tracking events. Fields in an interface are
 * implicitly public static final.
 */
package com.didichuxing.upgrade.track;

public interface TrackKeys {
    String ERROR_REASON = "error_reason";
    String RETRY_TIMES = "retry_times";
    String TASK_ID = "task_id";
    String ERROR_CODE = "error_code";

    String VERSION_ID = "version_id";
    /**
     * Unlike its neighbours, this is a suffix string rather than an event parameter name.
     */
    String FILE_PROVIDER_SUFFIX = ".mas.upgrade.fileProvider";

    String OPERATOR = "operator";
    String TIME_LONG = "time_long";
    String UPDATE_TYPE = "update_type";
    String NETWORK = "network";
    String RETRY_REASON = "retry_reason";
    String IP = "ip";
    String DOWNLOAD_TYPE = "download_type";

}
