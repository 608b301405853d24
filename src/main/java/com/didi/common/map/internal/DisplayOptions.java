/*
 * Holds the type, visibility and clickability settings shared by display options, and subclasses
 * read the protected fields directly. Each setter returns this, so calls can be chained.
 */
package com.didi.common.map.internal;

public abstract class DisplayOptions {
    /**
     * Defaults: type 0, visible, not clickable, until a setter changes them.
     */
    protected int type = 0;
    protected boolean visible = true;
    protected boolean clickable = false;

    public DisplayOptions setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return this.type;
    }

    public DisplayOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public DisplayOptions setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public boolean isClickable() {
        return this.clickable;
    }

}
