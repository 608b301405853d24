// Stand-in for the driver backend's home page APIs: the driver's registration state and the reward head, from the store.
package stub.backend;

import java.util.HashMap;
import java.util.Map;

final class HomeApis {

    /** Store keys: reg_status (Integer, absent: registration not finished), title_img_url, reward_head (Map). */
    static final String REG_STATUS = "home.reg_status";
    static final String TITLE_IMG_URL = "home.title_img_url";
    static final String REWARD_HEAD = "home.reward_head";

    static void register(BackendStub s) {
        s.register("dIndexMenu", (params, server) -> {
            String phone = params.getOrDefault("phone", "");
            Map<String, Object> driverInfo = new HashMap<>();
            driverInfo.put("reg_status", server.store.getOrDefault(REG_STATUS, 0));
            driverInfo.put("reg_url", server.url() + "/driver/register?phone=" + phone);
            driverInfo.put("title_img_url", server.store.get(TITLE_IMG_URL));
            Map<String, Object> header = new HashMap<>();
            header.put("title", phone);
            Map<String, Object> data = new HashMap<>();
            data.put("driver_info", driverInfo);
            data.put("header_info", header);
            return ok(data);
        });
        s.register("dHomeReward", (params, server) -> {
            Map<String, Object> data = new HashMap<>();
            data.put("head", server.store.get(REWARD_HEAD));
            return ok(data);
        });
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("errno", 0);
        answer.put("data", data);
        return answer;
    }
}
