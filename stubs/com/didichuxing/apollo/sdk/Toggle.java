// Stand-in for the Apollo toggle SDK's toggle (outside code): on/off and parameters from the local settings file.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class Toggle {
    private final boolean on;
    private final Experiment experiment;

    Toggle(boolean on, JSONObject params) {
        this.on = on;
        this.experiment = new Experiment(params);
    }

    public boolean isEnabled() {
        return on;
    }

    public boolean isOn() {
        return on;
    }

    public boolean allow() {
        return on;
    }

    public Experiment getParams() {
        return experiment;
    }

    public Experiment getExperiment() {
        return experiment;
    }
}
