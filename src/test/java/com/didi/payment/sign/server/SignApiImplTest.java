/*
 * Drives SignApiImpl's callback-based calls against a BackendStub started in setUp, checking both
 * what was sent and how replies are decoded. answer turns a callback into a return value by
 * pumping the main looper until either callback fills its slot, and it asserts that successes
 * arrive on the main thread. The request the stub saw is read back from its store. Stub behaviour
 * is changed by writing store keys between calls, and the second case points the pay host at a
 * closed port to reach onFailure.
 */
package com.didi.payment.sign.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.server.bean.BaseResponse;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class SignApiImplTest {
    private Context context;
    private BackendStub server;
    private final KFSignParms params = new KFSignParms();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = BackendStub.start(context);
        // Every request in these cases carries this token, and the sent-params check expects it
        // back under token.
        params.token = "tk";
    }

    /** Runs the call and waits for its answer (or IOException), checking it arrives on the main thread. */
    @SuppressWarnings("unchecked")
    static <T> T answer(Consumer<RpcService.Callback<T>> call) throws InterruptedException {
        // A one-element array lets the anonymous callback hand a value to the enclosing method.
        // The slot holds either a T or the IOException, so the cast on return is unchecked and a
        // failure comes back as an exception object rather than being thrown.
        Object[] out = new Object[1];
        call.accept(new RpcService.Callback<T>() {
            public void onSuccess(T result) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                out[0] = result;
            }

            public void onFailure(IOException e) {
                out[0] = e;
            }
        });
        // Idles the main looper and sleeps 10 ms up to 1000 times, roughly ten seconds in all, so
        // posted callbacks get to run; if neither callback fires, null is returned and the
        // caller's assertions fail.
        for (int i = 0; i < 1000 && out[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) out[0];
    }

    @Test
    public void sendsCommonAndJobParamsAndDecodesReplies() throws Exception {
        SignApiImpl api = new SignApiImpl(context, params);
        SignStatus status = SignApiImplTest.<SignStatus>answer(cb -> api.querySignStatus(true, 2, cb));
        assertEquals(List.of(0, 0, 2), List.of(status.errno, status.signStatus, status.bindType));
        // The stub keeps the withholdSignInfo request under this key, so the common fields (token
        // tk, terminal_id 4000, lang zh-CN) and this call's checkInsurance of 1 can be checked
        // together, along with a non-empty suuid.
        Map<?, ?> sent = (Map<?, ?>) server.store.get("pay.request.withholdSignInfo");
        assertEquals(List.of("tk", "4000", "zh-CN", "1"), List.of(sent.get("token"), sent.get("terminal_id"), sent.get("lang"), sent.get("checkInsurance")));
        assertFalse(sent.get("suuid").toString().isEmpty());
        // After this store key is set, the next query for bind type 2 is expected to decode
        // signStatus 1, where the first query got 0.
        server.store.put("pay.sign.bind_type.2", 1);
        assertEquals(1, SignApiImplTest.<SignStatus>answer(cb -> api.querySignStatus(false, 2, cb)).signStatus);

        SignInfo info = SignApiImplTest.<SignInfo>answer(cb -> api.getSignInfo(134, cb));
        assertEquals(List.of(134, 0), List.of(info.channelId, info.signStatus));
        assertEquals(0, SignApiImplTest.<BaseResponse>answer(cb -> api.setAutopay("debit", false, cb)).errno);
        assertEquals(true, server.store.get("pay.autopay.debit"));
    }

    @Test
    public void unreachableServerEndsInFailure() throws Exception {
        int closedPort;
        // Binding to port 0 gets a free port, and closing the socket at once leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The host override is committed before SignApiImpl is created and called, so the request
        // goes to the closed port, ends in onFailure, and answer returns the IOException.
        context.getSharedPreferences("request_env", Context.MODE_PRIVATE).edit()
                .putString("pay_host", "http://127.0.0.1:" + closedPort).commit();
        SignApiImpl api = new SignApiImpl(context, params);
        Object failure = SignApiImplTest.<SignStatus>answer(cb -> api.querySignStatus(true, 1, cb));
        assertTrue(failure instanceof IOException);
    }
}
