/*
 * Adds further setting key names on top of ConfigKeys, so code that refers to ExtraConfigKeys
 * reaches both sets through one type.
 */
package com.peltelin.driver;

/**
 * None of these values or field names repeats one from ConfigKeys; a repeated field name here
 * would hide the inherited constant.
 */
public interface ExtraConfigKeys extends ConfigKeys {
    public static final String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";
    /**
     * Casing and separators differ from key to key, so copy values exactly rather than normalising
     * them.
     */
    public static final String BASEMAP_GS_QUALIFICATION = "Map_basemap_GS_Qualification";
    public static final String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";
    public static final String DATA_TEXT_SIMPLE = "Data_Text_simple";
    public static final String ENTRANCE_ACTIVITY = "driver_entrance_activity";
    public static final String ENTRY_SAVE_POWER_MODE_TIME = "time_of_entry_save_power_mode";
    public static final String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";
    public static final String GS_QUALIFICATION_TEXT = "GS_Qualification_Text_simple";
    public static final String H5_ENTRANCE_URL = "h5_entrance_url";
    public static final String MICROPHONE_NOPERMISSION_ALERT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";
    public static final String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";
    public static final String NO_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";
    public static final String ORDER_SERVING_FINISH = "driver_order_serving_finish";
    public static final String RECOVERY_TRAVEL = "driver_recovery_travel";
    public static final String START_TARGET_ACTIVITY = "driver_start_target_activity";
    public static final String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";
}
