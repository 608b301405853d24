package com.didi.common.navigation.internal;

/**
 * User interface visibility listener
 */
public interface VisibilityListener {

    /**
     * @param visibility true,the interface turns visible,false otherwise.
     */
    void onVisibilityChanged(boolean visibility);
}
