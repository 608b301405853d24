/*
 * Robolectric tests of PoiParamUtils and PoiTimeTracker. The first test converts an AddressParam
 * to a PoiSelectParam and back. It expects the extra string and the very same target base info
 * object to survive, and it checks the address type and coordinate type codes, including -1 for an
 * address type with no code. The second stamps a country id and code on a POI list and skips
 * entries without base info. The third shows the tracker keeps the first pin request and
 * annotation update and logs a single show-time event.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiTest {

    @Test
    public void convertsBothWaysKeepingExtraAndStartPoi() {
        AddressParam address = new AddressParam();
        address.addressType = 3;
        address.coordinate_type = "wgs84";
        address.targetAddress = new RpcPoiBaseInfo();
        address.setExtra("extra");

        PoiSelectParam select = PoiParamUtils.toPoiSelectParam(address);
        assertEquals("extra", select.getExtra());
        // Address type 3 is expected to give code 1 on the select side, and wgs84 to give
        // coordinate code 3.
        assertEquals(1, PoiParamUtils.getAddressTypeCode(select));
        assertEquals(3, PoiParamUtils.getCoordTypeCode(select.coordinateType));
        // assertSame checks that the same base info object, not an equal copy, is placed in the
        // start pair.
        assertSame(address.targetAddress, select.startPoiAddressPair.rpcPoi.base_info);

        AddressParam back = PoiParamUtils.toAddressParam(select);
        assertEquals("extra", back.getExtra());
        assertSame(address.targetAddress, back.targetAddress);
        // A null select param gives null rather than an empty address.
        assertNull(PoiParamUtils.toAddressParam(null));

        PoiSelectParam noStart = new PoiSelectParam();
        noStart.addressType = 5;
        // Without a start pair the address gets no target, and address type 5 has no code, giving
        // -1.
        assertNull(PoiParamUtils.toAddressParam(noStart).targetAddress);
        assertEquals(-1, PoiParamUtils.getAddressTypeCode(noStart));
        // The coordinate code lookup is given an uppercase name here, so it is expected to match
        // names other than the lowercase wgs84 above.
        assertEquals(2, PoiParamUtils.getCoordTypeCode("BD09"));
    }

    @Test
    public void stampsCountrySkippingPoisWithoutBaseInfo() {
        RpcPoi stamped = new RpcPoi();
        stamped.base_info = new RpcPoiBaseInfo();
        ArrayList<RpcPoi> list = new ArrayList<>();
        list.add(stamped);
        // An RpcPoi with no base info stays in the list, and setCountryInfo must skip it instead
        // of failing; the trailing null argument is accepted.
        list.add(new RpcPoi());
        PoiParamUtils.setCountryInfo(86, "CN", list, null);
        assertEquals(86, stamped.base_info.countryId);
        assertEquals("CN", stamped.base_info.countryCode);
    }

    @Test
    public void timeTrackerKeepsFirstValuesAndSendsOneEvent() {
        PoiTimeTracker tracker = PoiTimeTracker.getInstance();
        // The tracker is a singleton, so it and the log are cleared before, and the tracker again
        // after, to keep tests apart.
        tracker.clear();
        ShadowLog.clear();
        tracker.setPinRequest(1.0, 2.0, 10L);
        tracker.setPinRequest(3.0, 4.0, 20L);
        tracker.setAnnotationUpdate(5.0, 6.0, 30L);
        tracker.setAnnotationUpdate(7.0, 8.0, 40L);

        List<ShadowLog.LogItem> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("map_element_show_time")) events.add(item);
        }
        assertEquals(1, events.size());
        String attrs = events.get(0).msg;
        // Time 10 and lng 5.0 come from the first call of each pair, so the later 20 and 7.0 are
        // ignored; map_show_time stays -1 because no show time was set.
        assertEquals(true, attrs.contains("pin_request_time=10"));
        assertEquals(true, attrs.contains("annotation_update_lng=5.0"));
        assertEquals(true, attrs.contains("map_show_time=-1"));
        tracker.clear();
    }
}
