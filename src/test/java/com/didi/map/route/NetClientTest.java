/*
 * Runs NetClient's get and post against a local BackendStub whose handler echoes its parameters
 * back as JSON. It also checks that a path with no registered handler makes get return null.
 */
package com.didi.map.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {

    @Test
    public void getsAndPostsAgainstTheBackendAndGivesNullWithoutAnswer() throws Exception {
        BackendStub server = BackendStub.start(RuntimeEnvironment.getApplication());
        // The handler returns its params map unchanged, so the reply body is the query or form
        // fields as JSON; for example route=1 comes back as a route key with the text 1.
        server.register("mapEcho", (params, s) -> params);

        byte[] got = NetClient.get(server.url() + "/map/mapEcho?route=1");
        assertEquals("{\"route\":\"1\"}", new String(got, StandardCharsets.UTF_8));
        byte[] posted = NetClient.post(server.url() + "/map/mapEcho", "a=b".getBytes(StandardCharsets.UTF_8));
        assertEquals("{\"a\":\"b\"}", new String(posted, StandardCharsets.UTF_8));
        assertNull(NetClient.get(server.url() + "/map/unknown"));
    }
}
