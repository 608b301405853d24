/*
 * Navigation detail list: items are added or set with a type string, then cleared, refreshed,
 * shown or hidden.
 */
package com.didi.common.navigation.internal;

import com.didi.common.navigation.data.RouteItem;

import java.util.ArrayList;

/**
 * 用于显示导航细节界面接口。
 */
public interface ListView {

    void addItems(ArrayList<RouteItem> list, String type);

    /**
     * 清空细节界面内容。
     */
    void clearItems();

    void refreshItems();

    void hideItems();

    void showItems();

    void setItems(ArrayList<RouteItem> list, String type);
}
