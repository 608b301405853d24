/*
 * Declares the three sign operations that callers use; each is asynchronous and returns nothing,
 * so its result or failure arrives only through the RpcService callback.
 */
package com.didi.payment.sign.server;

import com.didi.payment.sign.server.bean.BaseResponse;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

/**
 * service and bean for protocals
 */
public interface SignApi {

    void getSignInfo(int channelId, RpcService.Callback<SignInfo> callback);

    void querySignStatus(boolean checkInsurance, int bindType, RpcService.Callback<SignStatus> callback);

    void setAutopay(String cardCategory, boolean close, RpcService.Callback<BaseResponse> callback);
}
