/*
 * Checks that OmegaTracker adds fields from the pay parameters in PayParamsHolder to an event only
 * while parameters are set. With the holder cleared, the first event logs null attributes. With
 * parameters set, the second event's empty TreeMap gains business_id, carlevel, order_id,
 * order_status and source.
 */
package com.kf.universal.base.omega;

import static org.junit.Assert.assertTrue;

import com.kf.universal.open.param.UniversalPayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OmegaTrackerTest {

    @Test
    public void addsThePayParamsWhenSet() {
        PayParamsHolder.INSTANCE.setParams(null);
        OmegaTracker.trackEvent("kf_pay_sw");
        UniversalPayParams params = new UniversalPayParams();
        params.bid = 260;
        params.oid = "o1";
        params.orderStatus = 3;
        params.carLevel = "600";
        params.source = 2;
        params.isPrepay = true;
        PayParamsHolder.INSTANCE.setParams(params);
        OmegaTracker.trackEvent("kf_pay_ck", new TreeMap<>());
        // Clearing the holder again keeps these parameters out of later tests that share the same
        // singleton holder.
        PayParamsHolder.INSTANCE.setParams(null);

        List<String> logged = ShadowLog.getLogsForTag("OmegaSDK").stream().map(l -> l.msg).collect(Collectors.toList());
        // source is expected as 1 although params.source is 2, and isPrepay has no key of its own,
        // so the tracker does not copy these fields straight through. The TreeMap keeps the keys
        // sorted, which gives a stable string to compare.
        assertTrue(logged.containsAll(List.of("kf_pay_sw null",
                "kf_pay_ck {business_id=260, carlevel=600, order_id=o1, order_status=3, source=1}")));
    }
}
