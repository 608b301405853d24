// Stand-in for the Apollo toggle SDK's store (outside code): toggles come from the local settings file
// <files dir>/apollo_toggles.json, e.g. {"toggle_name": {"allow": true, "params": {"key": 1}}}; a toggle not named there is off.
package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.util.Log;

import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ApolloService {
    public static final String SETTINGS_FILE = "apollo_toggles.json";
    private static File settings;
    private static RequestHandler requestHandler;
    private static volatile JSONObject toggles = new JSONObject();

    private ApolloService() {
    }

    public static void init(Context context, RequestHandler handler) {
        settings = new File(context.getFilesDir(), SETTINGS_FILE);
        requestHandler = handler;
        refresh();
    }

    /** Reloads the toggles from the settings file. */
    public static void refresh() {
        if (settings == null) {
            return;
        }
        if (requestHandler != null) {
            RequestParams params = new RequestParams();
            requestHandler.handleRequestParams(params);
            Log.i("ApolloService", "refresh " + settings + " with " + params.commonParams());
        }
        try {
            toggles = settings.exists()
                    ? new JSONObject(new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8))
                    : new JSONObject();
        } catch (Exception e) {
            Log.w("ApolloService", "bad settings file " + settings, e);
            toggles = new JSONObject();
        }
    }

    static Toggle toggle(String name, boolean defaultOn) {
        JSONObject entry = toggles.optJSONObject(name);
        if (entry == null) {
            return new Toggle(defaultOn, null);
        }
        return new Toggle(entry.optBoolean("allow", false), entry.optJSONObject("params"));
    }
}
