/*
 * Holds string constants: mostly short key names such as "av", "seq" and "uid", plus the charset
 * name "UTF-8" and a suffix beginning with ".mas.feedback.fileProvider".
 */
package com.didichuxing.afanty.core.util;

public class Constants {

    public final static String APP_VERSION        = "av";
    public final static String APP_VERSION_NAME   = "avn";
    public final static String OVN                = "ovn";
    public final static String OMEGA_SDK          = "omegasdk";
    public final static String SEQ                = "seq";
    public final static String FEEDBACK_SEQ       = "f_seq";
    public final static String APP_NAME           = "an";
    public final static String OS_VERSION         = "ov";
    public final static String NT                 = "nt";
    public final static String LANG               = "lang";
    public final static String SS                 = "ss";
    public final static String SMI                = "smi";
    public final static String MI                 = "mi";
    public final static String SI                 = "si";
    public final static String CCC                = "ccc";
    public final static String PCC                = "pcc";
    public final static String LOGCAT             = "logcat";
    public final static String SCREENSHOTS        = "screenshots";
    public final static String UID                = "uid";
    public final static String MSG_ID             = "msgid";
    public final static String REQUEST_ID         = "rid";
    public final static String OID                = "oid";
    public final static String CARRIER            = "carrier";
    public final static String IMSI               = "imsi";
    public final static String OT                 = "ot";
    public final static String NAV                = "nav";
    public final static String PLATFORM           = "pt";
    public final static String BUSINESS_ID        = "businessId";
    public final static String CITY_ID            = "cityId";
    public final static String CUSTOM_INFO        = "custom_info";
    /**
     * Same value as OID, so either constant names the same key.
     */
    public final static String OID_ALT = "oid";
    public final static String M = "m";
    public final static String B = "b";
    public final static String HUIDUID = "huiduid";
    /**
     * A charset name in the form accepted by String.getBytes(String) and URLEncoder.encode.
     */
    public final static String UTF_8 = "UTF-8";
    public final static String IS_DEBUG = "isDebug";
    public final static String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";
}
