/*
 * DialogInfo and its buttons are filled through nested Builders and passed to DialogService, which
 * picks a DialogFactory by style. Clicks come back as OnButtonClickListener calls or, once
 * adapted, as ButtonCallback confirm or cancel. DialogInfo, its buttons and TrackEvent are
 * Serializable, and TrackEvent's fields carry Gson names.
 */
package com.didi.sdk.business.api;

import android.view.Gravity;

import com.didi.sdk.business.view.dialog.base.AbsDialogFragment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Types of the dialog API: what a dialog shows, how its buttons answer, and the factories that
 * build it.
 */
public interface DialogServiceProvider {

    /**
     * Values for DialogButtonInfo.type; DialogService compares clicks against the confirm value
     * only.
     */
    int BUTTON_TYPE_CONFIRM = 1;
    int BUTTON_TYPE_CANCEL = 2;

    /** Builds the dialog fragment for one dialog style. */
    interface DialogFactory {
        AbsDialogFragment create(DialogInfo dialogInfo);
    }

    /** Answer of a dialog: the confirm button (type 1) or any other button and the close button. */
    interface ButtonCallback<T> {
        void onConfirm(String dialogOrderId, T data, String h5Url);

        void onCancel(String dialogOrderId, T data, String h5Url);
    }

    /** Raw click of a button: its type, its index in the dialog (-1 for the close button) and its title. */
    interface OnButtonClickListener {
        void onClick(int buttonType, int buttonId, String buttonTitle);
    }

    /** Callback that only hears the confirm, as onAccess. */
    abstract class InterceptCallbackAdapter<T> implements ButtonCallback<T> {
        /**
         * Passes the confirm on with its arguments unchanged; the third argument arrives as
         * onAccess's key parameter.
         */
        @Override
        public void onConfirm(String dialogOrderId, T data, String h5Url) {
            onAccess(dialogOrderId, data, h5Url);
        }

        /**
         * Does nothing unless a subclass overrides it.
         */
        @Override
        public void onCancel(String dialogOrderId, T data, String h5Url) {
        }

        /**
         * Empty by default; a subclass overrides it to act on the confirm.
         */
        public void onAccess(String dialogOrderId, T data, String key) {
        }
    }

    class DialogInfo implements Serializable {
        /** Bottom sheet style, built by KfDialogFactory. */
        public static final int STYLE_BOTTOM = 0;
        /** Centred notice style, built by KfNoticeDialogFactory. */
        public static final int STYLE_NOTICE = 1;

        public String title;
        public String content;
        public String icon;
        public String highlightColor;
        /**
         * Content is centred by default; the values to set are Android Gravity constants.
         */
        public int contentGravity = Gravity.CENTER;
        /**
         * Zero unless set. No Builder method sets this field, icon, highlightColor or
         * contentGravity, so callers assign them on the fields directly.
         */
        public int contentMaxLineCount;
        /**
         * Defaults to STYLE_BOTTOM, the same factory that DialogService uses for a style it has no
         * factory for.
         */
        public int style = STYLE_BOTTOM;
        public TrackEvent trackEvent;
        /**
         * Starts empty and keeps the buttons in the order addButton was called.
         */
        public List<DialogButtonInfo> buttons = new ArrayList<>();

        public static class Builder {
            /**
             * build returns this same instance, so a setter called on the Builder afterwards still
             * changes a DialogInfo already built.
             */
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                info.content = message;
                return this;
            }

            public Builder setContent(String content) {
                // Alias of setMessage; both fill content.
                return setMessage(content);
            }

            public Builder setStyle(int style) {
                info.style = style;
                return this;
            }

            public Builder setTrackEvent(TrackEvent trackEvent) {
                info.trackEvent = trackEvent;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                info.buttons.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        public static class DialogButtonInfo implements Serializable {
            public int type;
            public String title;
            public String leftTitle;
            /**
             * Set through setHighlighted or its alias setIsDefault.
             */
            public boolean is_highlight;
            public TrackEvent trackEvent;

            public static class Builder {
                /**
                 * Like the dialog Builder, build hands out this instance itself, so later setter
                 * calls still change it.
                 */
                private final DialogButtonInfo button = new DialogButtonInfo();

                public Builder setType(int type) {
                    button.type = type;
                    return this;
                }

                public Builder setButtonType(int type) {
                    // Alias of setType.
                    return setType(type);
                }

                public Builder setText(String text) {
                    button.title = text;
                    return this;
                }

                public Builder setTitle(String title) {
                    // Alias of setText; both fill title.
                    return setText(title);
                }

                public Builder setLeftTitle(String leftTitle) {
                    button.leftTitle = leftTitle;
                    return this;
                }

                public Builder setHighlighted(boolean highlighted) {
                    button.is_highlight = highlighted;
                    return this;
                }

                public Builder setIsDefault(boolean isDefault) {
                    return setHighlighted(isDefault);
                }

                public Builder setTrackEvent(TrackEvent trackEvent) {
                    button.trackEvent = trackEvent;
                    return this;
                }

                public DialogButtonInfo build() {
                    return button;
                }
            }
        }

        /** Analytics event sent when the dialog shows or a button is clicked. */
        public static class TrackEvent implements Serializable {
            /**
             * Gson writes and reads this field as event_id.
             */
            @SerializedName("event_id")
            public String eventId;
            @SerializedName("params")
            public Map<String, Object> params;

            public TrackEvent(String eventId) {
                this.eventId = eventId;
            }

            /**
             * Replaces the params map and returns this event, so creation and params fit in one
             * expression, for example new TrackEvent(id).withParams(map).
             */
            public TrackEvent withParams(Map<String, Object> params) {
                this.params = params;
                return this;
            }
        }
    }
}
