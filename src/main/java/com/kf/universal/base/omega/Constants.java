/*
 * Holds the fixed string keys for analytics tracking: EventKeys lists event names, and ParamKeys
 * lists the attribute names that go into an event's extra map. OmegaTracker fills five of the
 * ParamKeys from the shared payment params whenever those params are set.
 */
package com.kf.universal.base.omega;

public class Constants {
    /**
     * Event names are case-sensitive literals that mix camel-case parts such as payWay into
     * underscore names. Renaming a constant is harmless, but editing a value changes the name that
     * any caller sends.
     */
    public static class EventKeys {
        public static final String KF_PAY_PAY_WAY_CK = "kf_pay_payWay_ck";
        public static final String KF_BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";
        public static final String KF_PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";
        public static final String KF_END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";
        public static final String KF_BUBBLE_PRE_PAY_SW = "kf_bubble_prePay_sw";
        public static final String KF_BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw";
        public static final String KF_PAY_PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw";
        public static final String KF_PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";
        public static final String KF_END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
        public static final String KF_PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";
        /**
         * Unlike the other event names, this value ends in neither _ck nor _sw.
         */
        public static final String KF_PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";
        public static final String KF_BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";
        public static final String KF_PAY_PAY_IT_CK = "kf_pay_payIt_ck";
        public static final String KF_PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        /**
         * Four of the event names begin with fin_pay instead of kf_.
         */
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String KF_PAY_BILL_SW = "kf_pay_bill_sw";
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";
        public static final String KF_PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";
        public static final String KF_BUBBLE_PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";
        public static final String KF_BUBBLE_PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";
        public static final String KF_PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";
        public static final String KF_PAY_FEE_WARNING_SW = "kf_pay_feeWarning_sw";
        public static final String KF_BUBBLE_PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";
        public static final String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String KF_END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        public static final String KF_PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";
        public static final String KF_END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        public static final String KF_BUBBLE_PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";
    }

    /**
     * Keys for the extra map. A key that OmegaTracker also writes is overwritten by the tracker's
     * value when payment params are held, so a caller cannot supply its own value for it.
     */
    public static class ParamKeys {
        /**
         * BUSINESS_ID through SOURCE are the five keys that OmegaTracker.trackEvent fills from the
         * held params.
         */
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_STATUS = "order_status";
        /**
         * The value carlevel is written without an underscore, even though the other multi-word
         * values use one.
         */
        public static final String CARLEVEL = "carlevel";
        public static final String SOURCE = "source";
        /**
         * From here down, no key is set by OmegaTracker, so its value comes only from what the
         * caller puts in the map.
         */
        public static final String REALNAME_STATUS = "realname_status";
        public static final String REALNAME_NAME = "realname_name";
        public static final String SKU_TYPE = "sku_type";
        public static final String SCENE = "scene";
        public static final String PAGE = "page";
        public static final String TYPE = "type";
        public static final String PAY_MODEL = "pay_model";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String STATUS = "status";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String TITLE = "title";
        public static final String SKU_ID = "sku_id";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String BILL_STATUS = "bill_status";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String PAY_TYPE = "pay_type";
        public static final String DETAIL_ID = "detail_id";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String CONTRACT_NAME = "contract_name";
    }
}
