/*
 * Gson-mapped description of a page dialog: title, description, a cancel-button flag, a list of
 * buttons with text, highlight, type, link and click tracking event, plus a tracking event for
 * when the page shows. The opportunity field is compared against the OPPORTUNITY constants to
 * decide when the dialog applies, and the class is Serializable so it can be passed whole.
 */
package com.didi.sdk.business.modesettings.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 页面上的弹窗数据
 */
public class BoxInfo implements Serializable{
    /**
     * 不可触发
     */
    public static final int OPPORTUNITY_NEVER = 0;
    /**
     * 进入页面时
     */
    public static final int OPPORTUNITY_ENTER_PAGE = 1;
    /**
     * 关闭时
     */
    public static final int OPPORTUNITY_CLOSE = 3;

    /**
     * 下发这个就是不再提醒，不下发就是用户设置的不再提醒
     * 不再提示按钮类型
     */

    public static final String editDestOverFlagKey = "edit_dest_over_flag";

    //不勾选不再提示按钮
    public static final String editDestRemindFlagKey = "edit_dest_remind_flag";

    //不勾选不再提示按钮
    public static final String editDestPriceRuleFlagKey = "edit_dest_price_rule_flag";



    /**
     * Holds the JSON field "key"; the editDest…Key constants above are string keys of the same
     * kind.
     */
    @SerializedName("key")
    public String remindFlag;


    /**
     * Compared with OPPORTUNITY_NEVER, OPPORTUNITY_ENTER_PAGE and OPPORTUNITY_CLOSE, which mark
     * never, on entering the page, and on close.
     */
    @SerializedName("opportunity")
    public int opportunity;

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    /**
     * Read as an int flag straight from JSON; Gson leaves it 0 when the field is missing.
     */
    @SerializedName("show_cancel_button")
    public int showCancelButton;
    @SerializedName("page_show_event")
    public DialogServiceProvider.DialogInfo.TrackEvent pageShowEvent;
    @SerializedName("button_list")
    public ArrayList<ButtonInfo> buttonList;

    public static class ButtonInfo implements Serializable{
        @SerializedName("text")
        public String text;
        @SerializedName("highlight")
        public int highlight;
        @SerializedName("type")
        public int type;
        @SerializedName("link")
        public String link;
        @SerializedName("click_event")
        public DialogServiceProvider.DialogInfo.TrackEvent clickEvent;
    }


}
