/*
 * Static helpers that format numbers and byte sizes, show a short toast, and check whether a
 * WebView page's host belongs to a fixed list of domains. validateUrl reads the WebView's original
 * URL and hands it to isHostInWhiteList. That method gets a freshly built list from getWhiteList
 * on every call and compares the URL's host with each entry.
 */
package com.didichuxing.afanty.core.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The double is turned into its decimal string before building the BigDecimal, so 2.345 rounds
     * half-up to "2.35" instead of following its binary value; toPlainString keeps exponent
     * notation out. NaN or infinite input makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static String formatDouble(double d) {
        BigDecimal bd = new BigDecimal(d + "");
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Uses binary units of 1024 and picks the largest one whose quotient is at least 1. For
     * example, 1536 gives rd1 = 1.5 and rd2 < 1, so the result is "1.50KB"; 1073741824 gives
     * "1.00GB". Sizes of 1024 GB or more stay in GB.
     */
    public static String formatSize(long length) {
        double d1 = 1024.0;
        double d2 = 1024.0 * d1;
        double d3 = 1024.0 * d2;

        double dl = 1.0 * length;

        double rd1 = dl / d1;
        // Under 1024 the raw count is returned with no decimals, for example "500B"; negative
        // lengths also end up here.
        if (rd1 < 1.0) {
            return length + "B";
        }

        double rd2 = dl / d2;
        if (rd2 < 1.0) {
            return formatDouble(rd1) + "KB";
        }

        double rd3 = dl / d3;
        if (rd3 < 1.0) {
            return formatDouble(rd2) + "MB";
        }

        return formatDouble(rd3) + "GB";
    }

    /**
     * Uses the Context from SwarmUtil.getApplication(); Android's Toast must be created on a
     * thread that has a Looper, usually the main thread.
     */
    public static void showToast(String msg){
        Toast.makeText(SwarmUtil.getApplication(),msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false for a null WebView. Otherwise it checks getOriginalUrl(), the URL the current
     * page was first requested with, and logs both the URL and the result.
     */
    public static boolean validateUrl(WebView webView) {
        boolean validate = false;

        if (webView != null) {
            String url = webView.getOriginalUrl();
            LogUtil.info("validateUrl:" + url);

            if (isHostInWhiteList(url)) {
                validate = true;
            }

        }

        LogUtil.info("validateUrl:" + validate);
        return validate;
    }

    /**
     * Overwritten with a new list on each getWhiteList call; nothing else in this class reads it.
     */
    private static List<String> whiteList;

    private static List<String> getWhiteList() {
        whiteList = new ArrayList<String>();

        whiteList.add("partner-one.example");
        whiteList.add("cmbchina.com");
        whiteList.add("web.bikes.example");
        whiteList.add("short-link.example");
        whiteList.add("food-app.example");
        whiteList.add("ride-app.example");
        whiteList.add("carpool.example");
        whiteList.add("mobility-corp.example");
        whiteList.add("mobility-global.example");
        whiteList.add("open-api.example");
        whiteList.add("pay-app.example");
        whiteList.add("auto-app.example");
        whiteList.add("business-app.example");
        whiteList.add("static-cdn.example");
        whiteList.add("taxi-cn.example");
        whiteList.add("assets.taxi-app.example");
        whiteList.add("toll-service.example");
        whiteList.add("graph.qq.com");
        whiteList.add("hr.company.example");
        whiteList.add("fast-taxi.example");
        whiteList.add("joint.bikes.example");
        whiteList.add("joint.bikes.example");
        whiteList.add("qa-web.bikes.example");
        whiteList.add("render-pre.alipay.com");
        whiteList.add("render.alipay.com");
        whiteList.add("research.example");
        whiteList.add("s.ride-app.example");
        whiteList.add("trial.company.example");
        whiteList.add("taxi-app.example");
        whiteList.add("payout.example");
        whiteList.add("car-service.example");
        whiteList.add("company.example");
        whiteList.add("partner-two.example");
        whiteList.add("shuttle.example");
        whiteList.add("insurance-partner.example");
        whiteList.add("zmxy.com.cn");

        return whiteList;
    }

    /**
     * Returns true when the host equals an entry or is a subdomain of one, ignoring case. A null,
     * unparsable or host-less URL returns false.
     */
    public static boolean isHostInWhiteList(String url) {
        boolean result = false;

        List<String> whiteList = getWhiteList();

        for (String item : whiteList) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }

                String urlHost = uri.getHost();

                // Stops at the first entry because the host does not depend on the entry, so no
                // later entry could match.
                if (TextUtils.isEmpty(urlHost)) {
                    result = false;
                    break;
                } else {
                    String itemHost = item.toLowerCase();
                    urlHost = urlHost.toLowerCase();

                    // The leading dot keeps matches on label boundaries: "m.cmbchina.com" matches
                    // "cmbchina.com", but "xcmbchina.com" does not.
                    if (urlHost.endsWith("." + itemHost) || urlHost.equals(itemHost)) {
                        result = true;
                        break;
                    }
                }

            } catch (Exception e) {
                // new URI(null) throws NullPointerException and bad syntax throws
                // URISyntaxException; both end the loop with false.
                result = false;
                break;
            }

        }

        return result;
    }

}
