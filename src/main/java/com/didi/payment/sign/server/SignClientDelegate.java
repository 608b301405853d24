/*
 * Supplies the payment base layer with common request params, a login action and a login
 * requirement for the sign module. getCommonParams builds a new map on each call with the sign
 * token, device ids, app version and fixed language, terminal and data type values. login sends a
 * doLogin action through PayViewHelper, and isLoginRequired always answers true, whatever the
 * context.
 */
package com.didi.payment.sign.server;

import android.content.Context;

import com.didi.payment.base.proxy.PayBaseProxy;
import com.didi.payment.base.view.PayViewHelper;
import com.didi.payment.sign.constant.KFSignParms;
import com.didi.sdk.identity.DeviceIdUtil;
import com.didi.sdk.util.SystemUtil;

import java.util.HashMap;

public class SignClientDelegate implements PayBaseProxy.ParamsProvider {

    private KFSignParms params;

    public SignClientDelegate(KFSignParms params) {
        this.params = params;
    }

    @Override
    public HashMap<String, Object> getCommonParams(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", params.token);
        map.put("lang", "zh-CN");
        map.put("suuid", DeviceIdUtil.getSuuid());
        map.put("imei", SystemUtil.getIMEI());
        map.put("terminal_id", "4000");
        map.put("appversion", SystemUtil.getVersionName(context));
        map.put("datatype", "1");
        return map;
    }

    @Override
    public void login(Context context) {
        PayViewHelper.sendAction(context, "doLogin");
    }

    @Override
    public boolean isLoginRequired(Context context) {
        return true;
    }
}
