/*
 * Callback told when the route item list changes, with a title, or is cleared.
 */
package com.didi.common.navigation.internal;

import com.didi.common.navigation.data.RouteItem;

import java.util.ArrayList;

public interface RouteItemsCallback {
    void onRouteItemsChanged(ArrayList<RouteItem> routeItems, String title);
    void onRouteItemsCleared();
}
