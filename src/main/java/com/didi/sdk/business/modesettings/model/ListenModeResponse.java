/*
 * Gson-mapped listen-mode response, extending the common network response with a data block of
 * real order, intercept info, filter data and other data. Two helpers walk the nested fields and
 * return false or null at the first missing link.
 */
package com.didi.sdk.business.modesettings.model;

import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 听单模式 style 化后返回数据
 */
public class ListenModeResponse extends BaseNetResponse implements Cloneable {

    @SerializedName("data")
    public ResponseData data;



    /**
     * True only when data, intercept info and its hook info are all present and the intercept type
     * is non-zero.
     */
    public boolean hasIntercept() {
        return data != null
                && data.interceptData != null
                && data.interceptData.hookInfo != null
                && data.interceptData.type!=0;
    }

    /**
     * Returns null when data, real order or items is missing; realDest itself may also be null.
     */
    public RealItems.RealDest getRealDest() {
        if (data != null && data.realOrder != null && data.realOrder.items != null) {
            return data.realOrder.items.realDest;
        }
        return null;
    }

    public class ResponseData {
        @SerializedName("real_order")
        public RealOrder realOrder;
        @SerializedName("intercept_info")
        public OnlineStateServiceProvider.SetOnlineStatusResponse.InterceptData interceptData;
        @SerializedName("fiter_data")
        public FiterOrder fiterOrder;
        @SerializedName("other_data")
        public OtherData otherData;

    }


}
