// Payment-server APIs of the backend stand-in (billing is not rebuilt): everything is unsigned and has no
// auto-pay and no cards unless the store says otherwise (set by the app's own calls or a test's).
package stub.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PayApis {
    private PayApis() {
    }

    static void register(BackendStub s) {
        s.register("withholdSignInfo", (p, server) -> {
            Map<String, Object> answer = ok(server, "withholdSignInfo", p);
            answer.put("bind_type", num(p.get("bind_type")));
            answer.put("sign_status", server.store.getOrDefault("pay.sign.bind_type." + p.get("bind_type"), 0));
            return answer;
        });
        s.register("setDefaultChannel", (p, server) -> {
            Map<String, Object> answer = ok(server, "setDefaultChannel", p);
            if (p.get("channel_id") != null) {
                server.store.put("pay.default_channel", p.get("channel_id"));
            }
            answer.put("channel_id", num(p.get("channel_id")));
            answer.put("sign_status", server.store.getOrDefault("pay.sign.channel." + p.get("channel_id"), 0));
            return answer;
        });
        // autopay/set: close "1" turns auto-pay on for the card category, "0" turns it off
        s.register("set", (p, server) -> {
            server.store.put("pay.autopay." + p.get("cardCategory"), "1".equals(p.get("close")));
            return ok(server, "set", p);
        });
        s.register("query_list", (p, server) -> {
            Map<String, Object> answer = ok(server, "query_list", p);
            List<Map<String, Object>> cards = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<String> categories = (List<String>) server.store.getOrDefault("pay.cards", Collections.emptyList());
            for (String category : categories) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("card_category", category);
                card.put("autopay", server.store.getOrDefault("pay.autopay." + category, false));
                cards.add(card);
            }
            answer.put("cards", cards);
            return answer;
        });
    }

    /** Keeps the request under "pay.request.API" and starts a success answer. */
    private static Map<String, Object> ok(BackendStub server, String api, Map<String, String> params) {
        server.store.put("pay.request." + api, params);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errno", 0);
        answer.put("errmsg", "ok");
        return answer;
    }

    private static int num(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
