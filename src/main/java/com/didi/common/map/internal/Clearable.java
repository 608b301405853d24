/*
 * Marks a map component whose clear call may throw the checked MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Clearable extends MapComponent {

    public void clear() throws MapNotExistApiException;
}
