/*
 * Checks that OmegaTracker passes events to OmegaSDK and reads its id back. The log lines written
 * under the OmegaSDK tag serve as the record of what arrived. An event sent without attributes is
 * expected to log its name followed by null, and one sent with attributes logs the map's toString
 * form.
 */
package com.didichuxing.upgrade.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OmegaTrackerTest {

    @Test
    public void reachesOmegaThroughReflection() {
        OmegaTracker.getInstance().trackEvent("upgrade_start");
        OmegaTracker.getInstance().trackEvent("upgrade_fail", Collections.<String, Object>singletonMap(TrackKeys.ERROR_CODE, 7));
        List<String> logged = ShadowLog.getLogsForTag("OmegaSDK").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logged.containsAll(List.of("upgrade_start null", "upgrade_fail {error_code=7}")));
        assertFalse(OmegaTracker.getInstance().getOmegaId().isEmpty());
        // The id must be non-empty and equal to the value OmegaSDK itself returns.
        assertEquals(OmegaSDK.getOmegaId(), OmegaTracker.getInstance().getOmegaId());
    }
}
