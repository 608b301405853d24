package com.didi.sdk.business.api;

/** Notices from the home page to the business modules. */
public class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    /** The home page changed between the native page and the web page. */
    public void onPageSwitched() {
        // Only logs the switch. No business module is told here.
        LogService.getInstance().log("home page switched");
    }
}
