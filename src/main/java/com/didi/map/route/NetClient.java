/*
 * Fetches a URL's response body as bytes through NetUtil, by GET or POST; both methods return null
 * when NetUtil gives no response and let its exceptions through.
 */
package com.didi.map.route;

import com.didi.hawaii.net.NetUtil;

public class NetClient {
    public static byte[] get(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        if (response == null) {
            return null;
        }
        return response.bytResponse;
    }

    public static byte[] post(String url, byte[] data) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, data);
        if (response == null) {
            return null;
        }
        return response.bytResponse;
    }
}
