// Stand-in for the map SDK's HTTP helper (outside code not served by any registry): real HTTP GET and POST.
package com.didi.hawaii.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {

    public static class NetResponse {
        public byte[] bytResponse;
    }

    public static NetResponse doGet(String url) throws IOException {
        return send(url, null);
    }

    public static NetResponse doPost(String url, byte[] data) throws IOException {
        return send(url, data);
    }

    /** Null when the server answers with no body or an error status. */
    private static NetResponse send(String url, byte[] data) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (data != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            if (buffer.size() == 0) {
                return null;
            }
            NetResponse response = new NetResponse();
            response.bytResponse = buffer.toByteArray();
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
