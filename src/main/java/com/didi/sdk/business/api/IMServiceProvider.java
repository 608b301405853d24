package com.didi.sdk.business.api;

/**
 * IM service types.
 */
public interface IMServiceProvider {

    /**
     * An order as the IM service sees it.
     */
    interface IMOrder {
    }
}
