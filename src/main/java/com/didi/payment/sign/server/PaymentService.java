/*
 * Declares the RPC call that fetches the user's bank cards from the card list path, with the
 * request built from a params map and serialized by Gson.
 */
package com.didi.payment.sign.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.util.Map;

/**
 * Every call of this service has a timeout of 30000 and goes through HeaderInterceptor, which adds
 * the registered headers.
 */
@Timeout(value = 30000L)
@Interception(value = HeaderInterceptor.class)
public interface PaymentService extends RpcService {

    /**
     * Gson parses the answer into BankCardInfo, which is handed to the callback on the main
     * thread, as TargetThread asks.
     */
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/web_wallet/passenger/external/card/query_list")
    Object getBankCardInfo(@BodyParameter(value = "") Map<String, Object> params,
                           @TargetThread(value = ThreadType.MAIN) RpcService.Callback<BankCardInfo> callback);
}
