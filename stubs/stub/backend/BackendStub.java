// Stand-in for the driver backend and the payment server, which can't be had here: a small HTTP
// server on loopback that answers the API names the app calls, each answer computed from the
// request and from what earlier requests stored. Not part of the app: runs and tests start it.
package stub.backend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendStub {

    /** One API: answers from the request's parameters and the server's store; the answer goes out as JSON. */
    public interface Api {
        Object answer(Map<String, String> params, BackendStub server);
    }

    private static BackendStub running;

    /** What earlier requests stored, for later answers. */
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    private final HttpServer server;

    private BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        PayApis.register(this);
        ConfigApis.register(this);
        HomeApis.register(this);
        OrderApis.register(this);
        LocationApis.register(this);
        server.start();
    }

    /** Starts the server once and points the app's settings at it. */
    public static synchronized BackendStub start(Context context) {
        if (running == null) {
            try {
                running = new BackendStub();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        context.getSharedPreferences("request_env", Context.MODE_PRIVATE).edit()
                .putString("api_host", running.url())
                .putString("pay_host", running.url())
                .commit();
        return running;
    }

    /** Base URL, e.g. http://127.0.0.1:PORT */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Registers an API by name: the last segment of the request path, or the last two for a path ending in /index. */
    public void register(String apiName, Api api) {
        apis.put(apiName, api);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals("index")) {
            // APIs such as dGeoReverse/index are named by their last two segments.
            String parent = path.substring(0, path.lastIndexOf('/'));
            name = parent.substring(parent.lastIndexOf('/') + 1) + "/index";
        }
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String body = read(exchange.getRequestBody());
        if (body.trim().startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseQuery(body, params);
        }
        Api api = apis.get(name);
        int status = api == null ? 404 : 200;
        byte[] out = (api == null ? "{\"errno\":404,\"errmsg\":\"no such api\"}" : new Gson().toJson(api.answer(params, this)))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
