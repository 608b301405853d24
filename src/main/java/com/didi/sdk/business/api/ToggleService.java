/*
 * Wraps each Apollo toggle in a local Toggle that exposes whether it is on and its experiment.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;

/**
 * Feature toggles, over Apollo; a toggle that is not configured is off.
 */
public final class ToggleService {
    private static final ToggleService INSTANCE = new ToggleService();

    private ToggleService() {
    }

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public Toggle getToggle(String name) {
        // Builds a new wrapper on every call rather than caching one.
        return new Toggle(Apollo.getToggle(name));
    }

    public static final class Toggle {
        private final com.didichuxing.apollo.sdk.Toggle toggle;

        Toggle(com.didichuxing.apollo.sdk.Toggle toggle) {
            this.toggle = toggle;
        }

        public boolean allow() {
            return toggle.allow();
        }

        /**
         * Returns the same answer as allow, and lets Kotlin read it as the property allow.
         */
        public boolean getAllow() {
            return allow();
        }

        /**
         * Kotlin code reads this as experiment, as RecordService does when it looks up the audio
         * record config.
         */
        public Experiment getExperiment() {
            return toggle.getExperiment();
        }
    }
}
