package com.didi.common.navigation.internal;

import android.graphics.drawable.Drawable;

import com.didi.common.navigation.data.Icon;
import com.didi.common.navigation.data.Lane;
import com.didi.common.navigation.data.Waypoint;

/**
 * Panel that shows navigation info; text and images are addressed by string keys.
 */
public interface NaviPanel {

    void show();

    /**
     * Position-based variant of show; hideAt is its counterpart.
     */
    void showAt(int at);

    /**
     * 在导航面板上显示文字。
     *
     * @param text 文字内容
     */
    void showText(String text);

    /**
     * 在导航面板上显示某种状态。
     *
     * @param key   状态标识
     * @param value 状态图标
     */
    void showText(String key, Drawable value);

    /**
     * 设置状态显示状态。
     *
     * @param visible true 显示,false 隐藏.
     */
    void setVisible(boolean visible);

    /**
     * Enabled state is separate from visibility set by setVisible.
     */
    void setEnabled(boolean enabled);

    /**
     * 清空路线规划
     */
    void clearRoute();

    void hide();

    void hideAt(int at);

    /**
     * 隐藏导航面板中的虚拟条目。
     *
     * @param key 状态标识
     */
    void hideText(String key);


    /**
     * 重置导航面板中隐藏所有虚拟条目。
     */
    void reset();

    /**
     * 设置导航面板工作状态。
     *
     * @param state 工作状态
     */
    void setState(int state);

    /**
     * 设置到达剩余时刻。
     *
     * @param format     显示格式
     * @param timeRemain 剩余时间
     */
    void setTimes(int format, long[] timeRemain);

    /**
     * 设置导航面板路点信息。
     *
     * @param waypoint 路点信息
     */
    void setWaypoint(Waypoint waypoint);

    /**
     * 设置车道信息
     *
     * @param lane 车道信息
     */
    void setLane(Lane lane);

    /**
     * 设置标题。
     *
     * @param title 文字内容
     */
    void setTitle(String title);

    /**
     * 设置标题。
     *
     * @param text  文字内容
     * @param color 文字颜色
     */
    void setTitle(String text, int color);

    /**
     * 在导航面板设置一张图片。
     *
     * @param key       图片标识
     * @param drawable  图片数据
     */
    void setImage(String key, Drawable drawable);

    /**
     * 在导航面板设置一张图片。
     *
     * @param key   图片标识
     * @param image 图片内容
     */
    void setImage(String key, Icon image);

    /**
     * 设置导航面板展开状态。
     *
     * @param enabled true 展开,false 收回.
     */
    void setExpanded(boolean enabled);

    /**
     * 设置导航面板展开状态。
     *
     * @param enabled   true 展开,false 收回.
     * @param immediate true 立刻执行,false 非立刻执行.
     */
    void setExpanded(boolean enabled, boolean immediate);

    /**
     * 收回导航面板。
     */
    void collapse();

    /**
     * 收回导航面板。
     */
    void collapse(int height);

    /**
     * 设置副标题。
     *
     * @param text 文字内容
     */
    void setSubtitle(String text);

    /**
     * 设置导航面板加载状态。
     *
     * @param inProgress true 加载中,false 加载完成.
     */
    void setLoading(boolean inProgress);

    /**
     * Counterpart of collapse and setExpanded(false).
     */
    void expand();

    /**
     * 刷新导航面板。
     */
    void refresh();

    /**
     * 恢复导航面板。
     */
    void restore();

    /**
     * 更新面板信息。
     */
    void update();

    /**
     * 更新导航面板信息。
     *
     * @param important true 更新重要信息,false 更新常规信息.
     */
    void update(boolean important);

    /**
     * 隐藏导航面板。
     */
    void dismissPanel();

    /**
     * Scrolls the panel content back to its first entry.
     */
    void scrollToTop();

    void pause();

    void recyclePanel();

    /**
     * Passes the distance to the next navigation event to the panel.
     */
    void onSetDistanceToNextEvent(int distanceToNextEvent);

}
