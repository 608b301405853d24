// Stand-in for the RPC framework's service factory (outside code): a dynamic proxy that posts each call to
// baseUrl + @Path with its @BodyParameter values, runs the @Interception interceptors, decodes the reply with
// the @Deserialization codec and calls back on the @TargetThread thread (MAIN unless named).
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RpcServiceFactory {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler;

    public RpcServiceFactory(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(final Class<T> service, final String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            EXECUTOR.execute(() -> call(service, baseUrl, method, args));
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private void call(Class<?> service, String baseUrl, Method method, Object[] args) {
        Map<String, Object> body = new LinkedHashMap<>();
        RpcService.Callback<Object> callback = null;
        Type resultType = Object.class;
        ThreadType thread = ThreadType.MAIN;
        Annotation[][] annotations = method.getParameterAnnotations();
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof BodyParameter) {
                    String name = ((BodyParameter) a).value();
                    if (name.isEmpty() && args[i] instanceof Map) {
                        body.putAll((Map<String, Object>) args[i]);
                    } else {
                        body.put(name, args[i]);
                    }
                } else if (a instanceof TargetThread) {
                    thread = ((TargetThread) a).value();
                }
            }
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) args[i];
                if (types[i] instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                }
            }
        }
        Object result;
        IOException failure = null;
        try {
            result = post(service, baseUrl, method, body, resultType);
        } catch (IOException e) {
            result = null;
            failure = e;
        } catch (ReflectiveOperationException | RuntimeException e) {
            result = null;
            failure = new IOException(e);
        }
        if (callback == null) {
            return;
        }
        final RpcService.Callback<Object> cb = callback;
        final Object res = result;
        final IOException err = failure;
        Runnable deliver = () -> {
            if (err == null) {
                cb.onSuccess(res);
            } else {
                cb.onFailure(err);
            }
        };
        if (thread == ThreadType.MAIN) {
            mainHandler.post(deliver);
        } else {
            deliver.run();
        }
    }

    private Object post(Class<?> service, String baseUrl, Method method, Map<String, Object> body, Type resultType)
            throws IOException, ReflectiveOperationException {
        Path path = method.getAnnotation(Path.class);
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        HttpURLConnection conn = (HttpURLConnection) new URL(base + (path == null ? "" : path.value())).openConnection();
        Timeout timeout = find(service, method, Timeout.class);
        if (timeout != null) {
            conn.setConnectTimeout((int) timeout.value());
            conn.setReadTimeout((int) timeout.value());
        }
        Map<String, String> headers = new HashMap<>();
        Interception interception = find(service, method, Interception.class);
        if (interception != null) {
            for (Class<? extends RpcInterceptor> c : interception.value()) {
                c.getDeclaredConstructor().newInstance().intercept(headers);
            }
        }
        Serialization ser = find(service, method, Serialization.class);
        Serialization.Serializer serializer = ser == null ? new GsonSerializer() : ser.value().getDeclaredConstructor().newInstance();
        Deserialization de = find(service, method, Deserialization.class);
        Deserialization.Deserializer deserializer = de == null ? new GsonDeserializer() : de.value().getDeclaredConstructor().newInstance();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
        conn.setRequestProperty("Content-Type", serializer.contentType());
        try (OutputStream out = conn.getOutputStream()) {
            out.write(serializer.serialize(body).getBytes(StandardCharsets.UTF_8));
        }
        int code = conn.getResponseCode();
        if (code / 100 != 2) {
            throw new IOException("HTTP " + code + " for " + conn.getURL());
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            in.transferTo(text);
        }
        return deserializer.deserialize(text.toString(StandardCharsets.UTF_8), resultType);
    }

    private static <A extends Annotation> A find(Class<?> service, Method method, Class<A> type) {
        A a = method.getAnnotation(type);
        return a != null ? a : service.getAnnotation(type);
    }
}
