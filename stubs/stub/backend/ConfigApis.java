// Stand-in for the config server's biz config API (BizServerConfigBiz.doGetConfig).
package stub.backend;

import java.util.HashMap;
import java.util.Map;

final class ConfigApis {
    private ConfigApis() {
    }

    /** Answers the config stored for the requesting phone (an empty map while none is stored). */
    static void register(BackendStub s) {
        s.register("getConfig", (params, server) -> {
            Map<String, Object> data = new HashMap<>();
            data.put("version", params.get("version"));
            data.put("config", server.store.getOrDefault("config:" + params.get("phone"), new HashMap<>()));
            Map<String, Object> answer = new HashMap<>();
            answer.put("errno", 0);
            answer.put("data", data);
            return answer;
        });
    }
}
