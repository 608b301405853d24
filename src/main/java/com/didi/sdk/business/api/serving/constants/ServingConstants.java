/*
 * Defines shared string keys for serving-stage order events: action names identify an event, and
 * extra keys name the fields it carries. Sender and receiver must use the same constants, since a
 * mismatched string matches nothing and fails without error.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingConstants {

    interface Order {

        /**
         * Action names
         */
        interface Action {
            String ACTION_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            /**
             * Unlike its siblings this value is upper case, and it must be matched exactly as
             * written.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }

        /**
         * Extra Keys
         */
        interface Extra {
            /**
             * Key strings vary in style and prefix, so refer to them only through these constants
             * rather than retyping the text.
             */
            String EXTRA_ORDER_ID = "params_oid";
            String EXTRA_ORDER_STATE = "o_state";
            String EXTRA_TRAVEL_ID = "params_travel_id";
            String EXTRA_PAY_STATUS = "params_pay_status";
            String EXTRA_IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String EXTRA_IM_PRODUCT_ID = "im_product_id";
            String EXTRA_PASSENGER_ID = "order_passenger_id";
            String EXTRA_BUSINESS_ID = "order_business_id";
            String EXTRA_DATA = "params_data";
        }
    }
}
