/*
 * Groups tracking event ids and tracking param keys as string constants. SignTracker sends
 * EventIds values to OmegaSDK.trackEvent, and ParamKeys names the fields that SignTracker.track
 * adds to every event map.
 */
package com.didi.payment.sign.track;

/**
 * Only static constants live here, in two nested holder classes, so nothing needs to be
 * instantiated.
 */
public class SignConstants {
    public static class EventIds {
        /**
         * SignTracker.trackBindError uses the WeChat id for channel ids 133 and 194 and the Alipay
         * id for 134.
         */
        public static final String TONG_WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String TONG_ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String TONG_QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String TONG_NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";

        public static final String TONG_19PAY_BIND_ERROR = "tong_p_x_19pay__bind_error";

        public static final String TONE_PAYMENT_GUIDE_CK = "tone_p_x_wallet_payment_payment_guide_ck";

        public static final String TONE_PAYMENT_INSURED_CK = "tone_p_x_wallet_payment_payment_insured_ck";

        public static final String TONE_TRAVELCARD_SW = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String TONE_TRAVELCARD_CK = "tone_p_x_wallet_payment_travelcard_ck";

        public static final String TONE_TEHUIFANLI_SW = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String TONE_TEHUIFANLI_CK = "tone_p_x_wallet_payment_tehuifanli_ck";


        //KF PAYTYPE event
        public static final String KF_PAYSET_SIGN_CHANNEL_SW = "kf_payset_sign_channel_sw";
        /**
         * The string value is what reaches OmegaSDK as the event id, so changing a value changes
         * the reported event while renaming a constant does not.
         */
        public static final String KF_PAYSET_SIGN_CHANNEL_CK = "kf_payset_sign_channel_ck";
        public static final String KF_PAYSET_SIGN_CHANNEL_CLOSE_CK = "kf_payset_sign_channel_close_ck";
        public static final String KF_PAYSET_SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CK = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String KF_PAYSET_SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CK = "kf_payset_sign_channel_close_popup_confirm_ck";

        //kf autopay event
        public static final String KF_AUTOPAY_POPUP_SW = "kf_autopay_popup_sw";
        public static final String KF_AUTOPAY_POPUP_CLOSE_CK = "kf_autopay_popup_close_ck";
        public static final String KF_AUTOPAY_PAYWAY_ITEM_CK = "kf_autopay_payway_item_ck";
        public static final String KF_AUTOPAY_RETURN_BT_CK = "kf_autopay_return_bt_ck";
    }

    /**
     * Keys here become map keys in the params passed to OmegaSDK.trackEvent. SignTracker.track
     * always writes PASSENGER_ID from the uid track param and CITY_ID from the city_id track
     * param.
     */
    public static class ParamKeys {
        //kf params
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
        public static final String BT_TXT = "bt_txt";
        public static final String PAY_CHANNEL = "pay_channel";
        /**
         * It has the same text as the request key SignApiImpl.CHANNEL_ID, but the two are separate
         * constants.
         */
        public static final String CHANNEL_ID = "channel_id";

        //public param
        public static final String PASSENGER_ID = "passenger_id";
        public static final String CITY_ID = "city_id";
    }
}
