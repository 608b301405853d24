/*
 * Builds request bodies for the sign operations and sends them through a SignRpcService created by
 * RpcServiceFactory. The constructor registers a SignClientDelegate as the base params provider,
 * then creates the service against the configured pay host, or against ApiUrls.PAY_URL when none
 * is set. Each public method starts from commonParams(), adds its own keys, and passes the map and
 * callback to the service method of the same name.
 */
package com.didi.payment.sign.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.proxy.PayBaseProxy;
import com.didi.payment.base.utils.PayHostUtil;
import com.didi.payment.base.utils.PayParamUtil;
import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.server.bean.BaseResponse;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;
import com.didi.sdk.identity.DeviceIdUtil;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

public class SignApiImpl implements SignApi {
    private Context context;
    private SignRpcService rpcService;
    private KFSignParms params;

    private static final String FCITY_ID = "fcityid";
    private static final String CHECK_INSURANCE = "checkInsurance";
    private static final String CHANNEL_ID = "channel_id";
    private static final String AUTH = "auth";
    private static final String CARD_CATEGORY = "cardCategory";
    private static final String CLOSE = "close";

    public SignApiImpl(Context context, KFSignParms params) {
        this.context = context;
        this.params = params;
        // The provider is set through a static PayBaseProxy call rather than kept on this
        // instance.
        PayBaseProxy.setParamsProvider(new SignClientDelegate(params));
        String payHost = PayHostUtil.getPayHost(context);
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to
        // PAY_URL.
        payHost = TextUtils.isEmpty(payHost) ? ApiUrls.PAY_URL : payHost;
        rpcService = new RpcServiceFactory(context).newRpcService(SignRpcService.class, payHost);
    }

    /**
     * Each caller puts its own keys into the returned map, so it must be a fresh, mutable map on
     * every call: the shared http params, with the sign params put over them.
     */
    private HashMap<String, Object> commonParams() {
        HashMap<String, Object> params = PayParamUtil.getHttpParams(context);
        // The token comes from the KFSignParms given to the constructor; a null token is stored as
        // a null value, which HashMap allows.
        params.put("token", this.params.token);
        params.put("terminal_id", "4000");
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("datatype", "1");
        params.put("imei", SystemUtil.getIMEI());
        params.put("suuid", DeviceIdUtil.getSuuid());
        return params;
    }

    @Override
    public void querySignStatus(boolean checkInsurance, int bindType, final RpcService.Callback<SignStatus> callback) {
        HashMap<String, Object> params = commonParams();
        // The flag is sent as the integer 1 or 0, not as a boolean.
        params.put(CHECK_INSURANCE, checkInsurance ? 1 : 0);
        // The city id is read from pay params under trip_city_id but sent under the fcityid key.
        params.put(FCITY_ID, PayParamUtil.getParam(context, "trip_city_id"));
        params.put("bind_type", bindType);
        rpcService.querySignStatus(params, callback);
    }

    @Override
    public void getSignInfo(int channelId, RpcService.Callback<SignInfo> callback) {
        HashMap<String, Object> params = commonParams();
        params.put(CHANNEL_ID, channelId);
        rpcService.getSignInfo(params, callback);
    }

    @Override
    public void setAutopay(String cardCategory, boolean close, RpcService.Callback<BaseResponse> callback) {
        HashMap<String, Object> params = commonParams();
        params.put(CARD_CATEGORY, cardCategory);
        // close true is sent as the string "0" and close false as "1".
        params.put(CLOSE, close ? "0" : "1");
        rpcService.setAutopay(params, callback);
    }

}
