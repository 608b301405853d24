// Stand-in for the outside map SDK's map view (a renderer, not rebuilt here): a plain grey area.
package com.didi.map.outer.map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MapView extends View {
    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }
}
