/*
 * Checks the event lines SignTracker writes under the OmegaSDK log tag. A tracked event gets the
 * passenger and city from the installed params provider, and bind errors go out under an event id
 * chosen by channel. The provider is installed only for these calls and set back to null
 * afterwards, so later tests do not see it.
 */
package com.didi.payment.sign.track;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.didi.payment.base.proxy.PayBaseProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SignTrackerTest {

    @Test
    public void tracksWithPassengerAndCityAndBindErrorsByChannel() {
        PayBaseProxy.setParamsProvider(new PayBaseProxy.ParamsProvider() {
            public HashMap<String, Object> getCommonParams(Context context) {
                HashMap<String, Object> p = new HashMap<>();
                p.put("uid", "u9");
                p.put("city_id", 1);
                return p;
            }

            public void login(Context context) {
            }

            public boolean isLoginRequired(Context context) {
                return false;
            }
        });
        // Clearing the log first makes the expected list exact, so OmegaSDK lines from earlier
        // work cannot appear in it.
        ShadowLog.clear();
        SignTracker.track(RuntimeEnvironment.getApplication(), "kf_payset_sign_channel_ck", new TreeMap<>());
        // Channels 133 and 194 log under TONG_WECHAT_BIND_ERROR, 134 under TONG_ALIPAY_BIND_ERROR,
        // and 150 logs nothing, which is why four calls give three bind-error lines.
        SignTracker.trackBindError(133, "e1");
        SignTracker.trackBindError(194, "e2");
        SignTracker.trackBindError(134, "e3");
        SignTracker.trackBindError(150, "e4");
        PayBaseProxy.setParamsProvider(null);

        // The provider's uid is expected to appear renamed to passenger_id, alongside city_id,
        // while the bind errors carry only errMsg.
        assertEquals(List.of("kf_payset_sign_channel_ck {city_id=1, passenger_id=u9}",
                        SignConstants.EventIds.TONG_WECHAT_BIND_ERROR + " {errMsg=e1}",
                        SignConstants.EventIds.TONG_WECHAT_BIND_ERROR + " {errMsg=e2}",
                        SignConstants.EventIds.TONG_ALIPAY_BIND_ERROR + " {errMsg=e3}"),
                ShadowLog.getLogsForTag("OmegaSDK").stream().map(l -> l.msg).collect(Collectors.toList()));
    }
}
