package com.didi.sdk.business.api.serving.session;

/**
 * A serving session of an order.
 */
public interface ServingSession {
}
