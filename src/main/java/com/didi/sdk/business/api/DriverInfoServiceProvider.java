/*
 * Holds the callback for login changes, given true when a token is stored, and the immutable
 * AccessState that DriverInfoService builds from the stored flag.
 */
package com.didi.sdk.business.api;

/**
 * Types of the driver info service.
 */
public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogined);
    }

    final class AccessState {
        private final boolean enabled;

        public AccessState(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
