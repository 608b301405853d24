package com.didi.common.navigation.seventyfourdwuyg.seventyfourdwuyg;

/**
 * User interface visibility listener
 */
public interface VisibilityListener {

    /**
     * @param visibility true,the interface turns visible,false otherwise.
     */
    void onVisibilityChanged(boolean visibility);
}
