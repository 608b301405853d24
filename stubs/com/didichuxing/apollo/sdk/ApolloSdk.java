// Stand-in for the Apollo toggle SDK's static entry (outside code); see ApolloService for where toggles come from.
package com.didichuxing.apollo.sdk;

public final class ApolloSdk {
    private ApolloSdk() {
    }

    public static Toggle getToggle(String name) {
        return ApolloService.toggle(name, false);
    }

    /** defaultOn is the state of a toggle that the settings file does not name. */
    public static Toggle getToggle(String name, boolean defaultOn) {
        return ApolloService.toggle(name, defaultOn);
    }
}
