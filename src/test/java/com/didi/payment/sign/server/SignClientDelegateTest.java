/*
 * Installs a SignClientDelegate as PayBaseProxy's params provider. It then checks what
 * PayParamUtil reports as common HTTP parameters, that login counts as required, and that asking
 * the delegate to log in ends with the login activity being started.
 */
package com.didi.payment.sign.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.payment.base.proxy.PayBaseProxy;
import com.didi.payment.base.utils.PayParamUtil;
import com.didi.payment.sign.constant.KFSignParms;
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignClientDelegateTest {

    @Test
    public void givesCommonParamsAndSendsTheLoginAction() {
        Application app = RuntimeEnvironment.getApplication();
        KFSignParms params = new KFSignParms();
        params.token = "tk";
        SignClientDelegate delegate = new SignClientDelegate(params);
        PayBaseProxy.setParamsProvider(delegate);

        // These values come through the provider installed just above: token from the KFSignParms,
        // with lang, terminal_id and datatype expected as fixed values.
        Map<String, Object> common = PayParamUtil.getHttpParams(app);
        assertEquals("tk", common.get("token"));
        assertEquals("zh-CN", common.get("lang"));
        assertEquals("4000", common.get("terminal_id"));
        assertEquals("1", PayParamUtil.getParam(app, "datatype"));
        assertTrue(delegate.isLoginRequired(app));

        // The app's receiver of the "doLogin" action opens the login screen.
        delegate.login(app);
        // Idling the main looper lets the receiver run; only then is the started activity recorded
        // for the assertion below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DriverLoginSdk.getLoginActivityName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
