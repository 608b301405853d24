// Stand-in for the outside map SDK's navigation settings (not rebuilt here): a plain page that names the scene.
package com.didi.map.setting.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class MapSettingsHelper {
    private static MapSettingsHelper instance;

    public static synchronized MapSettingsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MapSettingsHelper();
        }
        return instance;
    }

    public void openNavigationSettings(Context context, int scene) {
        context.startActivity(new Intent(context, NavigationSettingsActivity.class).putExtra("scene", scene));
    }

    public static class NavigationSettingsActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView view = new TextView(this);
            view.setText("导航设置（场景 " + getIntent().getIntExtra("scene", 0) + "）");
            setContentView(view);
        }
    }
}
