/*
 * Callback that is handed a WebHandler through its single register method.
 */
package com.kf.universal.base.params.provider;

import com.kf.universal.base.web.WebHandler;

public interface Registrar {
    void register(WebHandler handler);
}
