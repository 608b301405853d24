/*
 * Works out which vendor ROM the device runs by reading system properties through the getprop
 * shell command, and caches the detected name and version in static fields. Every is* check,
 * getRomName and getRomVersion goes through isRom, which detects once and afterwards only
 * compares. The class also drives overlay permission: requestOverlayPermission shows a dialog
 * whose confirm button opens the system overlay settings and parks the callback in a static field,
 * and the host Activity must forward its onActivityResult here for that callback to fire.
 * Declining can chain into a notification-permission dialog whose showings are capped by a counter
 * kept in PreferenceUtil prefs.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.TrackEvent;
import com.didi.sdk.business.api.UserInfoService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.peltelin.driver.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * 获取手机厂商和版本的工具类
 */
public final class RomUtil {

    private static final String TAG = "RomUtil";

    // Meizu
    public static final String FLYME = "FLYME";
    private static final String PROP_FLYME_PUBLISHED = "ro.flyme.published";
    private static final String PROP_FLYME_PUBLISHED_2 = "ro.flyme.published";
    private static final String PROP_FLYME_SETUP_WIZARD = "ro.meizu.setupwizard.flyme";
    private static final String PROP_FLYME_SETUP_WIZARD_2 = "ro.meizu.setupwizard.flyme";
    private static final String FLYME_ICON_PROP = "persist.sys.use.flyme.icon";
    private static final String PROP_DISPLAY_ID = "ro.build.display.id";
    // Huawei
    public static final String EMUI = "EMUI";
    private static final String PROP_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_GIONEE_VERSION = "ro.gn.sv.version";
    // Lenovo
    public static final String LENOVO = "LENOVO";
    private static final String PROP_LENOVO_VERSION = "ro.lenovo.lvp.version";
    // Oppo
    public static final String OPPO = "OPPO";
    private static final String PROP_OPPO_ROM_VERSION = "ro.build.version.opporom";
    // Vivo
    public static final String VIVO = "VIVO";
    private static final String PROP_VIVO_ROM_VERSION = "ro.vivo.rom.version";
    private static final String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";
    private static final String PROP_VIVO_OS_VERSION_2 = "ro.vivo.os.version";
    private static final String PROP_VIVO_OS_NAME = "ro.vivo.os.name";
    // Samsung
    public static final String SAMSUNG = "SAMSUNG";
    // Xiaomi
    public static final String MIUI = "MIUI";
    private static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_HANDY_MODE = "ro.miui.has_handy_mode_sf";
    private static final String PROP_MIUI_REAL_BLUR = "ro.miui.has_real_blur";
    // 360
    public static final String QIKU = "QIKU";
    // Smartisan
    public static final String SMARTISAN = "SMARTISAN";
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";

    /**
     * Both stay null until the first isRom call fills them together; later calls only read them.
     */
    private static String romName;
    private static String romVersion;

    private static final int BUFFER_SIZE = 1024;

    private RomUtil() {}

    public static boolean isEmui() {
        return isRom(EMUI);
    }

    public static boolean isMiui() {
        return isRom(MIUI);
    }

    public static boolean isVivo() {
        return isRom(VIVO);
    }

    public static boolean isOppo() {
        return isRom(OPPO);
    }

    public static boolean isFlyme() {
        return isRom(FLYME);
    }

    public static boolean isQiku() {
        // Matching "360" as well covers the fallback path, where the cached name is the
        // upper-cased Build.MANUFACTURER.
        return isRom(QIKU) || isRom("360");
    }

    public static boolean isSmartisan() {
        return isRom(SMARTISAN);
    }

    public static String getRomName() {
        if (romName == null) {
            // The comparison result is thrown away; the call only forces detection so that romName
            // is filled.
            isRom("");
        }
        return romName;
    }

    public static String getRomVersion() {
        // Detection sets romVersion in every branch, so this only triggers when nothing has run
        // yet.
        if (romVersion == null) {
            isRom("");
        }
        return romVersion;
    }

    /**
     * Check the ROM that your phone is running.
     */
    public static boolean isRom(String romName) {
        // Once cached, the answer is a case-sensitive equals, so callers must pass the upper-case
        // constants.
        if (RomUtil.romName != null) {
            return RomUtil.romName.equals(romName);
        }
        String detectedName;
        // Properties are tried in a fixed order and the first non-empty one wins, its value
        // becoming romVersion; TextUtils.isEmpty treats a null result from getProp the same as an
        // empty one. Each try spawns a process, so the first call may run up to five.
        if (!TextUtils.isEmpty(romVersion = getProp(PROP_MIUI_VERSION_NAME))) {
            detectedName = MIUI;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_EMUI_VERSION))) {
            detectedName = EMUI;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_OPPO_ROM_VERSION))) {
            detectedName = OPPO;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_VIVO_OS_VERSION))) {
            detectedName = VIVO;
        } else if (!TextUtils.isEmpty(romVersion = getProp(PROP_SMARTISAN_VERSION))) {
            detectedName = SMARTISAN;
        } else {
            // Fallback: if the display build string contains FLYME, that string is kept as the
            // version; otherwise the version becomes Build.UNKNOWN and the name is the upper-cased
            // manufacturer, e.g. "samsung" gives "SAMSUNG", which matches SAMSUNG.
            romVersion = android.os.Build.DISPLAY;
            if (romVersion.toUpperCase().contains(FLYME)) {
                detectedName = FLYME;
            } else {
                romVersion = Build.UNKNOWN;
                detectedName = Build.MANUFACTURER.toUpperCase();
            }
        }
        RomUtil.romName = detectedName;
        return RomUtil.romName.equals(romName);
    }

    /**
     * Runs getprop for the key and returns the first output line, or null after logging when the
     * command or read throws IOException.
     */
    public static String getProp(String key) {
        BufferedReader reader = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), BUFFER_SIZE);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            Log.e(TAG, "Unable to read prop " + key, e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Before API 23 overlay permission is granted at install time, so older devices always report
     * true.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public interface OverlayCallback {
        void onGranted();
    }

    /**
     * Set when the user confirms the overlay dialog and cleared by onActivityResult after it
     * fires, so it holds at most one pending request.
     */
    public static OverlayCallback overlayCallback;

    private static final int MAX_REQUEST_COUNT = 3;
    private static final String PREF_NOTIFICATION_DIALOG = "notification_dialog";
    private static final String KEY_REQUEST_PERMISSION_COUNT = "requestPermissionCount";

    /**
     * 处理悬浮窗权限
     */
    public static void requestOverlayPermission(final Context context, String showContent, boolean isShowNotifacationPermissionDialog, OverlayCallback callback) {

        // Below API 23 nothing is shown and the callback is never invoked.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both buttons report the same click event, told apart by operation 1 for settings and
            // 2 for cancel, each tagged with the driver id.
            long driverId = UserInfoService.getInstance().getDriverId();
            HashMap<String, Object> gotoSettingParam = new HashMap<>();
            gotoSettingParam.put("operation", 1);
            gotoSettingParam.put("driver_id", driverId);

            HashMap<String, Object> cancelParam = new HashMap<>();
            cancelParam.put("operation", 2);
            cancelParam.put("driver_id", driverId);

            final DialogInfo dialogInfo = new DialogInfo.Builder()
                    .setTitle(showContent)
                    .setStyle(DialogInfo.STYLE_NOTICE)
                    .setTrackEvent(new TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_sw"))
                    .addButton(new DialogButtonInfo.Builder()
                            .setButtonType(DialogServiceProvider.BUTTON_TYPE_CONFIRM)
                            .setTitle(context.getString(R.string.go_to_settings_page))
                            .setHighlighted(true)
                            .setTrackEvent(new TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_ck").withParams(gotoSettingParam))
                            .build())
                    .addButton(new DialogButtonInfo.Builder()
                            .setButtonType(DialogServiceProvider.BUTTON_TYPE_CANCEL)
                            .setTitle(context.getString(R.string.cancel_txt))
                            .setTrackEvent(new TrackEvent("gulf_d_x_xuanfuchuangshouquan_tanchuang_ck").withParams(cancelParam))
                            .build())
                    .build();
            DialogService.getInstance().showDialog(context, dialogInfo, new DialogServiceProvider.ButtonCallback<BaseNetResponse>() {
                @Override
                public void onConfirm(String dialogOrderId, BaseNetResponse baseNetResponse, String h5Url) {
                    //点击设置按钮跳转到权限设置页
                    final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    ((Activity) context).startActivityForResult(intent, REQUEST_CODE_OVERLAY);
                    // Each confirm overwrites any earlier callback, so only the latest request is
                    // answered.
                    RomUtil.overlayCallback = callback;
                }

                @Override
                public void onCancel(String dialogOrderId, BaseNetResponse baseNetResponse, String h5Url) {
                    // Declining leads to the notification prompt only when the caller asked for
                    // it.
                    if (isShowNotifacationPermissionDialog) {
                        showNotificationDialog(context);
                    }
                }
            });
        }
    }

    /**
     * 请求通知权限
     * 弹窗点击打开后，跳转到系统的应用通知设置页，最多弹出三次
     */
    private static void showNotificationDialog(final Context context) {
        // Skipped entirely when notifications are already enabled or the prompt has been disabled.
        if (!NotificationUtil.isNotificationEnabled(context) && !NotificationUtil.isNotificationPromptDisabled()) {
            // The prefs handle is created lazily on first need and reused afterwards.
            if (notificationPrefs == null) {
                notificationPrefs = PreferenceUtil.Prefs.of(PREF_NOTIFICATION_DIALOG);
            }

            int requestCount = notificationPrefs.getInt(KEY_REQUEST_PERMISSION_COUNT, 0);

            // The count is raised and saved before the dialog shows. Example: stored 2 becomes 3,
            // which is within MAX_REQUEST_COUNT, so 3 is saved and the dialog appears; next time 4
            // exceeds the cap, nothing shows and 4 is not saved.
            requestCount += 1;
            if (requestCount <= MAX_REQUEST_COUNT) {
                notificationPrefs.putInt(KEY_REQUEST_PERMISSION_COUNT, requestCount);

                Log.e("jdoe", "-- jdoe, handleNotificationAndTtsForQ: 222");

                final DialogInfo dialogInfo = new DialogInfo.Builder()
                        .setTitle(context.getString(R.string.main_dialog_title, AppInfoService.getInstance().getAppName()))
                        .setContent(context.getString(R.string.main_dialog_content))
                        .addButton(new DialogButtonInfo.Builder()
                                .setTitle(context.getString(R.string.main_dialog_open))
                                .setLeftTitle(context.getString(R.string.main_dialog_open))
                                .setButtonType(DialogServiceProvider.BUTTON_TYPE_CONFIRM)
                                .setHighlighted(true)
                                .build())
                        .addButton(new DialogButtonInfo.Builder()
                                .setTitle(context.getString(R.string.main_dialog_next_time))
                                .setLeftTitle(context.getString(R.string.main_dialog_next_time))
                                .setButtonType(DialogServiceProvider.BUTTON_TYPE_CANCEL)
                                .setHighlighted(false)
                                .build())
                        .build();
                DialogService.getInstance().showDialog(context, dialogInfo, new DialogServiceProvider.OnButtonClickListener() {
                    @Override
                    public void onClick(int buttonType, int buttonId, String buttonTitle) {
                        // Buttons are told apart by their title text rather than buttonType; any
                        // title other than the open string just returns.
                        if (!(context.getString(R.string.main_dialog_open)).equals(buttonTitle)) {
                            return;
                        }

                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // The package name comes from the application context so the settings page
                        // opens for this app.
                        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getApplicationContext().getPackageName());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Holds the prefs used for the notification-dialog counter; it stays null until
     * showNotificationDialog first needs it.
     */
    private static PreferenceUtil.Prefs notificationPrefs;

    /**
     * 获取emui版本号
     */
    private static double getEmuiVersion() {
        // Defaults to 4.0 and keeps it on any failure. The text after the first underscore is
        // parsed: "EmotionUI_9.1" gives 9.1; without an underscore indexOf returns -1 and the
        // whole string is parsed; a null property or a value such as "8.0.0" throws, the exception
        // is caught, and 4.0 is returned.
        double emuiVersion = 4.0;
        try {
            String emuiVersionString = readProp(PROP_EMUI_VERSION);
            int index = emuiVersionString.indexOf("_");
            emuiVersion = Double.parseDouble(emuiVersionString.substring(index + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emuiVersion;
    }

    /**
     * get system properties
     */
    private static String readProp(String prop) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + prop);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), BUFFER_SIZE);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * 处理overlay权限申请回调
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // onGranted runs whenever the settings screen returns with this request code, whatever
        // resultCode is; clearing the field makes it fire at most once per request.
        if (requestCode == REQUEST_CODE_OVERLAY && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (overlayCallback != null) {
                overlayCallback.onGranted();
                overlayCallback = null;
            }
        }
    }

    /**
     * The Activity must not use this request code for other requests, or their results would also
     * trigger the overlay callback.
     */
    public static final int REQUEST_CODE_OVERLAY = 0x110;

}
