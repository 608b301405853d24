/*
 * Shared constants for the driver app, gathered in one interface so classes can read them
 * directly. Most fields are string literals that serve as keys or fixed identifiers. A few fields
 * are URLs built through the RequestEnvService singleton. The interface ends with a set of integer
 * values.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.RequestEnvService;

/**
 * Every field in an interface is implicitly public, static and final. Fields with literal
 * initializers are compile-time constants that get inlined into the classes that use them, so
 * changing one requires recompiling those callers.
 */
public interface BizConstants {

    String actionGetPayment = "ACTION_GET_PAYMENT";
    String payStatusParams = "params_pay_status";
    String orderTypeParams = "params_order_type";
    String payTypeTextParams = "params_pay_type_txt";
    String feeDetailUrl = "fee_detail_url";
    String udacheDevFile = "udache_dev.txt";
    String pushIp = "push_ip";
    /**
     * Unlike pushIp, pushPort and pushToken, which hold key names, this field holds an address
     * literal itself.
     */
    String serverIp = "203.0.113.3";
    String pushPort = "push_port";
    String pushToken = "push_token";
    String pushHost = "dpush.driver-platform.example";
    String apiUrl = "api_url";
    String apiV2Url = "api_v2_url";
    String apiV2OtherUrl = "api_v2_other_url";
    // URLs resolved against the current request environment
    String driverApiUrl = RequestEnvService.getInstance().resolveUrl("api.driver-platform.example/biz-api/v1/driver/");
    String hermesApiUrl = RequestEnvService.getInstance().resolveUrl("api.driver-platform.example/biz-api/v1/hermes/");
    String bizApiV1Url = RequestEnvService.getInstance().resolveUrl("api.driver-platform.example/biz-api/v1/");
    String bizApiV2OtherUrl = RequestEnvService.getInstance().resolveUrl("api.driver-platform.example/biz-api/v2/other/");

    /**
     * Each resolveUrl call runs once, when the interface is first initialized by access to one of
     * these non-literal fields. The results stay fixed after that, even if the request environment
     * changes.
     */
    String epassportHost = RequestEnvService.getInstance().resolveUrl("epassport.driver-platform.example");
    String payHost = RequestEnvService.getInstance().resolveUrl("pay.driver-platform.example");
    /**
     * These two login URLs do not go through resolveUrl, so they have the same value in every
     * environment.
     */
    String prePassportLoginUrl = "https://prepassport.taxi-service.example/passport/login/";
    String qaPassportLoginUrl = "http://passport.qatest.ride-service.example:80/passport/login/";
    String passportUrl = "passport_url";
    String newOrderParams = "params_new_order";
    String oidParams = "params_oid";
    String oidsParams = "params_oids";
    String ttsParams = "params_tts";
    String fromLatParams = "params_from_lat";
    String fromLngParams = "params_from_lng";
    String poiParams = "params_poi";
    String sceneParams = "params_scene";
    String msgParams = "params_msg";
    String goBackParams = "params_go_back";
    String endChargeResponseParams = "params_end_charge_response";
    String runningOrderResultParam = "param_running_order_result";
    String runningOrderResultAction = "action_running_order_result";
    String collectInfoParam = "param_collect_info";
    String msgPay = "msg_pay";
    String msgActionAnnounce = "msg_action_announce";
    String pullType = "pull_type";
    String msgExtraProtobufBytes = "msg_extra_protobuf_bytes";
    String extraPhone = "extra_phone";
    String gopickNewOrderParams = "params_gopick_new_order";
    String showDialogCard = "show_dialog_card";
    // serv standard
    String servStandardUrl = "serv_standard_url";

    /**
     * Each name just restates its number. Changing a value without renaming the field would make
     * the name misleading.
     */
    int constantZero = 0;
    int constantThree = 3;
    int constantOne = 1;
    int constantTen = 10;
    int constantHundred = 100;
    int code25443 = 25443;
    int code258 = 258;
    int code276 = 276;
    int code280 = 280;
    int code283 = 283;
    int code312 = 312;
    int code313 = 313;
    int codeOne = 1;
    int codeMinusOne = -1;
    int code450 = 450;
    int code260 = 260;

    String emptyString = "";

}
