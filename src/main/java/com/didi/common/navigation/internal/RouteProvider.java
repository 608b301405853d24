/*
 * Single-method source from which a Route object is obtained.
 */
package com.didi.common.navigation.internal;

import com.didi.common.navigation.data.Route;

public interface RouteProvider {

    /**
     * @return 路线对象
     */
    Route getRoute();
}
