// Stand-in for the driver backend's order APIs: answers the order card from the orders the store holds.
package stub.backend;

import java.util.HashMap;
import java.util.Map;

final class OrderApis {
    /** Store key of an order: ORDER_KEY + oid, the value a Map of the order's JSON fields. */
    static final String ORDER_KEY = "order:";
    static final int ERRNO_NO_ORDER = 404001;

    private OrderApis() {
    }

    static void register(BackendStub s) {
        s.register("dOrderCard", (params, server) -> {
            Map<String, Object> answer = new HashMap<>();
            Object order = server.store.get(ORDER_KEY + params.get("oid"));
            if (!(order instanceof Map)) {
                answer.put("errno", ERRNO_NO_ORDER);
                answer.put("errmsg", "no such order");
                return answer;
            }
            Map<String, Object> data = new HashMap<>((Map<String, Object>) order);
            data.put("oid", params.get("oid"));
            data.put("push_token", params.get("push_token"));
            answer.put("errno", 0);
            answer.put("data", data);
            return answer;
        });
    }
}
