/*
 * Gson-mapped filter settings section of the listen-mode response: a title, a description and
 * setting items made of a button list and a traffic-control block. Traffic control carries a
 * first-open reminder and a list of items, each with start and end ControlTime values, a city id,
 * a reminder URL and date-choice data that can itself hold a BoxInfo dialog. All nested types are
 * static and Serializable, so Gson can build them without an outer instance.
 */
package com.didi.sdk.business.modesettings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FiterOrder implements Serializable{
    public static final int valueZero=0;
    public static final int valueOne=1;
    public static final int valueMinusOne=-1;

    @SerializedName("title")
    public String title;
    @SerializedName("title_desc")
    public String titleDesc;
    @SerializedName("setting_items")
    public FiterItems settingItems;



   /**
    * One traffic-control entry; Gson leaves its object fields null when the JSON omits them.
    */
   public static class TrafficControlItemData implements Serializable{
        @SerializedName("title")
        public String title;
        @SerializedName("control_stime")
        public ControlTime controlStime;
        @SerializedName("control_etime")
        public ControlTime controlEtime;
        @SerializedName("city_id")
        public int cityId;
        @SerializedName("choose_date_info")
        public ChooseDateInfo chooseDateInfo;
        @SerializedName("item_remind_url")
        public String itemRemindUrl;
    }
   public static class ControlTime implements Serializable{
        @SerializedName("title")
        public String title;
        @SerializedName("default_title")
        public String defaultTitle;
        @SerializedName("value")
        public long value;
        @Expose
        public boolean isUpdate;
        @SerializedName("enable")
        public int enable;
    }
   public static class ChooseDateInfo implements Serializable{
        //可控天数 n 天内只能等订单数量不得超过 x笔
        @SerializedName("control_num")
        public int controlNum;

        //控制天数为 m 天
        @SerializedName("no_control_num")
        public int noControlNum;

        //可选时间日期
        @SerializedName("can_choose_date")
        public long[] canChooseDate;

        //选中时间日期
        @SerializedName("selected_date")
        public long[] selectedDate;

        @SerializedName("box_info")
        public BoxInfo boxInfo;
    }

   public static class TrafficControl implements Serializable{
        @SerializedName("first_open_remind")
        public String firstOpenRemind;
        @SerializedName("item_data")
        public ArrayList<TrafficControlItemData> itemData;
    }

   public static class FiterItems implements Serializable{
        /**
         * Elements are deserialized as the Switch type from this package.
         */
        @SerializedName("button_list")
        public ArrayList<Switch> buttonList;

        @SerializedName("traffic_control")
        public TrafficControl trafficControl;
    }




}
