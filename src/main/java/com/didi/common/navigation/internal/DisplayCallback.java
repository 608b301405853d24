/*
 * Callback through which a NaviEvent is passed on for display.
 */
package com.didi.common.navigation.internal;

import com.didi.common.navigation.data.NaviEvent;

public interface DisplayCallback {

    void onDisplay(NaviEvent naviEvent);
}
