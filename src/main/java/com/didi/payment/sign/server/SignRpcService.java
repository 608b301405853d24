/*
 * Declares the HTTP endpoints behind the sign API, which RpcServiceFactory implements against the
 * base host it is given. Every method has a timeout value of 30000L and goes through
 * HeaderInterceptor. Each one sends its params map through GsonSerializer and reads the reply with
 * GsonDeserializer into the callback's type. The callback is delivered on the main thread.
 */
package com.didi.payment.sign.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didi.payment.sign.server.bean.BaseResponse;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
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

@Timeout(value = 30000L)
@Interception(value = HeaderInterceptor.class)
public interface SignRpcService extends RpcService {


    /**
     * SignApiImpl sends checkInsurance, fcityid and bind_type here, in addition to the common
     * params.
     */
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/web_wallet/passenger/hxz/withholdSignInfo")
    Object querySignStatus(@BodyParameter(value = "") Map<String, Object> params,
                           @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/web_wallet/passenger/external/card/query_list")
    Object queryCardList(@BodyParameter(value = "") Map<String, Object> params,
                         @TargetThread(value = ThreadType.MAIN) RpcService.Callback<BankCardInfo> callback);

    /**
     * The method is named getSignInfo but posts to the setDefaultChannel path; SignApiImpl adds
     * channel_id to its body.
     */
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/web_wallet/passenger/setDefaultChannel")
    Object getSignInfo(@BodyParameter(value = "") Map<String, Object> params,
                         @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignInfo> callback);


    @Post
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/web_wallet/passenger/external/card/autopay/set")
    Object setAutopay(@BodyParameter(value = "") Map<String, Object> params,
                      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<BaseResponse> callback);
}
