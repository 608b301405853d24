/*
 * Routes in-app jump links to screens: each link's host and path are joined into a route key,
 * known keys open their screen or service directly, and any other link is rewritten from the old
 * scheme to the new one and sent as a VIEW intent to the target package. handleScheme also accepts
 * plain web addresses, while isProcessSchemeUri answers ahead of time whether a link would be
 * handled, sharing getJumpPath and replaceScheme with the routing path. One shared instance is
 * reached through getInstance.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.MapSettingsHelper;
import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LocationSettingService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.ModeSettingsService;
import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.PageJumpService;
import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.WebParams;
import com.didi.sdk.business.api.WebService;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.statedetect.StateDetectActivity;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.hybrid.HybridService;
import com.didi.sdk.foundation.map.HotMapActivity;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.settings.NotificationSettingsActivity;
import com.peltelin.driver.settings.PermissionManageActivity;
import com.peltelin.driver.settings.SettingsActivity;
import com.peltelin.driver.util.SupportUtils;

public class SchemeManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SchemeManager instance;

    private boolean enabled = false;

    private static final int DEFAULT_TIMEOUT_MS = 3000;

    private static final String KEY_URL = "url";
    public static final String SCHEME_MANAGER_NAME = "SchemeManager";

    /**
     * Synchronized on the class, so two threads racing on the first call still get one instance.
     */
    public static synchronized SchemeManager getInstance() {
        if (instance == null) {
            instance = new SchemeManager();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A type of 0 treats url as a web address and opens it with title as the page title; every
     * other type parses url as a scheme link and routes it, and title is not used.
     */
    public void handleScheme(Context context, int type, String url, String title) {
        if (type == 0) {
            HybridService.openUrl(context, url, new WebParams.Options.Builder().title(title).build());
        } else {
            processSchemeUri(context, Uri.parse(url));
        }
    }

    /**
     * With no context, routing falls back to the top activity or the provider's context.
     */
    public void processSchemeUri(Uri uri) {
        processSchemeUri(null, uri);
    }

    public void processSchemeUri(Context context, Uri uri) {
        String jumpPath = getJumpPath(uri);
        LogService.getInstance().log("processSchemeUri： jumpPath：" + jumpPath + ";uri:" + uri);
        // A link with neither host nor path gives an empty key and opens nothing.
        if (TextUtil.isEmpty(jumpPath)) {
            return;
        }
        // Fallback order: the caller's context, then the top activity, then the provider's context
        // when that activity is invalid.
        Context applicationContext = context;
        if (applicationContext == null) {
            applicationContext = BaseRawActivity.getTopActivity();
            if (ActivityUtils.isActivityInvalid((Activity) applicationContext)) {
                applicationContext = ContextProviderService.getInstance().getContext();
            }
        }
        // Navigation settings scene; stays 0 when the link has no usable scene parameter.
        int naviScene = 0;
        switch (jumpPath) {
            case "home/main":
                // Opens the main screen only when logged in and no tracked activity is resumed, so
                // a foreground app is left as it is.
                if (AccountService.getInstance().isLoggedIn() && BaseRawActivity.getResumedActivity() == null) {
                    Intent intent = new Intent(applicationContext, MainActivity.class);
                    // Android requires NEW_TASK when an activity is started from a context that is
                    // not an Activity.
                    if (!(applicationContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    applicationContext.startActivity(intent);
                }
                break;
            case "setting/navigation":
                // Only a FragmentActivity context opens navigation settings; otherwise the link
                // does nothing. For scene=2 the settings open with scene 2, while scene=abc is
                // logged and scene 0 is used.
                if (applicationContext != null && (applicationContext instanceof FragmentActivity)) {
                    try {
                        String queryParameter = uri.getQueryParameter("scene");
                        if (!TextUtil.isEmpty(queryParameter)) {
                            naviScene = Integer.valueOf(queryParameter);
                        }
                    } catch (NumberFormatException e) {
                        LogService.getInstance().error("TYPE_NAVI_SETTING-NumberFormatException");
                    }
                    MapSettingsHelper.getInstance(applicationContext).openNavigationSettings(applicationContext, naviScene);
                }
                break;
            case "home/caroutcheck":
                StateDetectActivity.start(applicationContext);
                break;
            case "web": {
                String urlParameter = uri.getQueryParameter("url");
                if (!TextUtil.isEmpty(urlParameter)) {
                    WebService.getInstance().openWeb(applicationContext, urlParameter);
                    LogService.getInstance().info("processSchemeUri： jump web  ");
                }
                break;
            }
            case "order": {
                int scene = -1;
                try {
                    // A missing scene hands parseInt a null and a non-number fails to parse; both
                    // are swallowed and leave -1, so the trip end screen opens only for a numeric
                    // scene other than -1. Example: order?scene=3&oid=77 starts it with
                    // params_scene 3 and params_oid "77".
                    scene = Integer.parseInt(uri.getQueryParameter("scene"));
                } catch (Exception e) {
                }
                if (scene != -1) {
                    Intent intent = new Intent(applicationContext, TripEndActivity.class);
                    intent.putExtra("params_scene", scene);
                    intent.putExtra("params_oid", uri.getQueryParameter("oid"));
                    if (!(applicationContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    applicationContext.startActivity(intent);
                }
                break;
            }
            case "home/changephonenum":
                AccountService.getInstance().openChangePhone();
                break;
            case "passport/modifypwd":
                AccountService.getInstance().openModifyPassword(applicationContext);
                break;
            case "setting/notificationmanager":
                NotificationSettingsActivity.start(applicationContext);
                break;
            case "setting/permissionmanager":
                PermissionManageActivity.actionStart(applicationContext);
                break;
            case "chuche":
                OnlineStateService.getInstance().openOnlineState();
                break;
            case "UIApplicationOpenSettingsURLString": {
                Intent intent = new Intent("android.settings.SETTINGS");
                // setFlags replaces all flags with NEW_TASK whatever the context's type.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(intent);
                break;
            }
            case "home/setting":
                SettingsActivity.start(applicationContext);
                break;
            case "home/message":
                MsgBoxActivity.start(applicationContext);
                break;
            case "modesetting":
                ModeSettingsService.getInstance().openModeSettings();
                break;
            case "orderpickhall":
                // This route and heatmap use the top activity directly, not the fallback context.
                OrderSelectorActivity.actionStart(BaseRawActivity.getTopActivity());
                break;
            case "orderpick/reservedetail":
            // Recognised routes with no action; listing them keeps them out of the default
            // branch's generic jump.
            case "orderpick/reservedetail/tograb":
            case "home/qrscan":
                break;
            case "heatmap":
                HotMapActivity.start(BaseRawActivity.getTopActivity());
                break;
            case "permis_settings":
                PermissionService.getInstance().openPermissionPage(applicationContext, "");
                break;
            case "loc_toggle_page":
                LocationSettingService.getInstance().openPage(applicationContext, null);
                break;
            case "setting/contactcustomerservice":
                SupportUtils.openCustomerService(applicationContext);
                break;
            default:
                // Any unlisted route is handed to the target package as a VIEW link.
                jumpToPage(applicationContext, uri);
                break;
        }
    }

    // Host followed by path of the uri, or an empty string.
    private String getJumpPath(Uri uri) {
        StringBuilder sb = new StringBuilder();
        if (uri != null) {
            if (!TextUtil.isEmpty(uri.getHost())) {
                sb.append(uri.getHost());
            }
            if (!TextUtil.isEmpty(uri.getPath())) {
                sb.append(uri.getPath());
            }
        }
        return sb.toString();
    }

    /**
     * Sends the rewritten link as a VIEW intent limited to the target package; if no activity
     * there matches, startActivity throws and the user sees a toast instead of a crash.
     */
    private void jumpToPage(Context context, Uri uri) {
        Uri newUri = replaceScheme(uri);
        LogService.getInstance().info("jumpToPage,newUrl:" + newUri);
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage(AppInfoService.getInstance().getTargetPackage());
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(newUri);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            LogService.getInstance().info("jumpToPage,end");
        } catch (Exception e) {
            ToastService.getInstance().showToast(R.string.cannot_click_this_item);
            e.printStackTrace();
        }
    }

    // Rewrites a uri that uses the old scheme to the new one.
    private Uri replaceScheme(Uri uri) {
        String scheme = uri.getScheme();
        String oldScheme = PageJumpService.getInstance().getOldScheme();
        if (oldScheme.equals(scheme)) {
            return uri.buildUpon().scheme(PageJumpService.getInstance().getNewScheme()).build();
        }
        return uri;
    }

    /**
     * Predicts whether processSchemeUri would act on the link, without opening anything. The five
     * listed routes are reported true with no further check; every other non-empty route,
     * including ones processSchemeUri handles itself, is answered by canJumpToPage. The two
     * switches are separate, so a route added to processSchemeUri needs its own entry here.
     */
    public boolean isProcessSchemeUri(Uri uri) {
        String jumpPath = getJumpPath(uri);
        if (TextUtil.isEmpty(jumpPath)) {
            return false;
        }
        LogService.getInstance().info("isProcessSchemeUri： jumpPath：" + jumpPath + ";uri:" + uri);
        switch (jumpPath) {
            case "chuche":
            case "web":
            case "order":
            case "setting/navigation":
            case "UIApplicationOpenSettingsURLString":
                return true;
            default:
                return canJumpToPage(uri);
        }
    }

    // Whether some activity can handle the rewritten uri.
    private boolean canJumpToPage(Uri uri) {
        // Builds the same intent as jumpToPage, so the two must be kept in step; resolveActivity
        // returns null when no activity in the target package accepts the link.
        Uri newUri = replaceScheme(uri);
        LogService.getInstance().info("isProcessSchemeUri-jumpToPage,newUrl:" + newUri);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(AppInfoService.getInstance().getTargetPackage());
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(newUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent.resolveActivity(ContextProviderService.getInstance().getContext().getPackageManager()) != null;
    }
}
