/*
 * Supplies the string header map that ParamsManager.registerHeaders stores in HeaderParamsHolder.
 */
package com.kf.universal.base.params.provider;

import java.util.HashMap;

public interface HeaderProvider {
    HashMap<String, String> getHeaders();
}
