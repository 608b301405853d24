// Stand-in for the Apollo toggle SDK's second entry (outside code); see ApolloService for where toggles come from.
package com.didichuxing.apollo.sdk;

public final class Apollo {
    private Apollo() {
    }

    public static Toggle getToggle(String name) {
        return ApolloService.toggle(name, false);
    }
}
