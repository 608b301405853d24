/*
 * Runs form-encoded HTTP POST requests on a thread pool and hands the decoded JSON to a callback.
 * call resolves the path, post sends the params and reads the body, and answer turns status, errno
 * and body into a Runnable that calls onReceiveResponse or onReceiveError. The response type is
 * read by reflection from the callback class's generic argument. For ThreadType.WORKER that
 * Runnable runs on the pool thread; for any other type it is posted to the main looper.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form params over HTTP and decodes the JSON answer with Gson into the callback's type (a
 * String callback gets the body as it is). A nonzero errno, an HTTP error or a failed call goes
 * to onReceiveError.
 */
public final class NetClient {

    private static final NetClient INSTANCE = new NetClient();
    /** errno reported when the call itself failed and the answer carries none. */
    private static final int ERRNO_CALL_FAILED = -1;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private NetClient() {
    }

    public static NetClient getInstance() {
        return INSTANCE;
    }

    /** Sends the params; the callback runs on the main thread. */
    public <T> void send(NetParams params, NetRequestCallback<T> callback) {
        call(params.url, params.params, ThreadType.MAIN, callback);
    }

    <T> void call(String path, Map<String, Object> params, ThreadType threadType, NetRequestCallback<T> callback) {
        // Resolved before going to the pool, so a null path throws on the calling thread instead
        // of reaching onReceiveError.
        String url = resolve(path);
        executor.execute(() -> {
            Runnable result;
            try {
                // Any exception from sending, parsing, a non-numeric errno or the Gson decode ends
                // in the catch below, and the exception itself is dropped.
                result = answer(url, post(url, params), callback);
            } catch (Exception e) {
                BaseNetResponse error = new BaseNetResponse();
                error.errno = ERRNO_CALL_FAILED;
                result = () -> callback.onReceiveError(url, error);
            }
            // With no callback the request still runs and its result is discarded.
            if (callback == null) return;
            if (threadType == ThreadType.WORKER) result.run();
            else mainHandler.post(result);
        });
    }

    /** A relative path goes under the driver API base URL. */
    private static String resolve(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        String base = RequestEnvService.getInstance().getApiV1DriverUrl();
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    @SuppressWarnings("unchecked")
    private <T> Runnable answer(String url, HttpAnswer answer, NetRequestCallback<T> callback) {
        // A body Gson cannot parse throws here, which call reports as errno -1.
        JsonElement json = JsonParser.parseString(answer.body);
        JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : null;
        // Only a JSON object can carry errno; arrays, primitives and objects without errno count
        // as 0.
        int errno = object != null && object.has("errno") ? object.get("errno").getAsInt() : 0;
        // The HTTP status becomes the errno only when the body gave none: status 500 with errno 0
        // reports 500, while errno 1001 with status 500 reports 1001.
        if (errno == 0 && answer.status >= 400) errno = answer.status;
        if (errno != 0) {
            BaseNetResponse error = new BaseNetResponse();
            error.errno = errno;
            return () -> callback.onReceiveError(url, error);
        }
        Type type = callback == null ? Object.class : responseType(callback.getClass());
        // A String callback gets the raw body text; any other type is decoded from the tree
        // already parsed, so the body is parsed once.
        T response = type == String.class ? (T) answer.body : gson.fromJson(json, type);
        return () -> callback.onReceiveResponse(url, response);
    }

    /** The T of the NetRequestCallback(Adapter) that the callback's class implements. */
    private static Type responseType(Class<?> cls) {
        // Walks up the class chain, checking each class's interfaces and then its superclass, so
        // an anonymous NetRequestCallbackAdapter<Foo> subclass yields Foo.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type[] supers = c.getGenericInterfaces();
            Type[] all = new Type[supers.length + 1];
            System.arraycopy(supers, 0, all, 0, supers.length);
            all[supers.length] = c.getGenericSuperclass();
            for (Type t : all) {
                if (t instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) t;
                    if (p.getRawType() == NetRequestCallback.class || p.getRawType() == NetRequestCallbackAdapter.class) {
                        Type arg = p.getActualTypeArguments()[0];
                        // A type variable or wildcard, as in class Cb<T> implements
                        // NetRequestCallback<T>, falls back to Object.
                        return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                    }
                }
            }
        }
        // A raw type or a lambda has no parameterized callback type anywhere in its chain, so it
        // also decodes to Object.
        return Object.class;
    }

    private static HttpAnswer post(String url, Map<String, Object> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Params keep the map's order; keys and values are URL-encoded as UTF-8, and a null
            // value is sent as the text "null".
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream so their body can still
            // carry an errno; a null error stream gives an empty body.
            try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; in != null && (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
                return new HttpAnswer(status, buffer.toString("UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }

    private static final class HttpAnswer {
        final int status;
        final String body;

        HttpAnswer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
