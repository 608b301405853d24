/*
 * Both showDialog forms end in the listener form. The generic form wraps a ButtonCallback into a
 * click listener. The listener form finds a FragmentActivity, falls back to the bottom style for a
 * style it has no factory for, and shows the factory's fragment under one fixed tag.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.business.view.dialog.base.AbsDialogFragment;
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFactory;
import com.didi.sdk.business.view.dialog.center_style.KfNoticeDialogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows dialogs: picks the factory registered for the dialog's style and shows its fragment on the
 * given Activity (or the top one).
 */
public final class DialogService {
    private static final DialogService INSTANCE = new DialogService();
    private static final String TAG = "kf_dialog";

    /**
     * Maps a style number to its factory; it is filled once in the constructor and only read
     * afterwards.
     */
    private final Map<Integer, DialogServiceProvider.DialogFactory> factories = new HashMap<>();

    private DialogService() {
        factories.put(DialogServiceProvider.DialogInfo.STYLE_BOTTOM, new KfDialogFactory());
        factories.put(DialogServiceProvider.DialogInfo.STYLE_NOTICE, new KfNoticeDialogFactory());
    }

    public static DialogService getInstance() {
        return INSTANCE;
    }

    public <T> AbsDialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo dialogInfo,
                                            final DialogServiceProvider.ButtonCallback<T> callback) {
        return showDialog(context, dialogInfo, (buttonType, buttonId, buttonTitle) -> {
            // The wrapper passes null for order id, data and URL, so the callback learns only
            // which answer came; every button type other than confirm counts as cancel.
            if (callback == null) return;
            if (buttonType == DialogServiceProvider.BUTTON_TYPE_CONFIRM) {
                callback.onConfirm(null, null, null);
            } else {
                callback.onCancel(null, null, null);
            }
        });
    }

    /** Returns the shown fragment, or null when there is no Activity to show it on. */
    public AbsDialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo dialogInfo,
                                        DialogServiceProvider.OnButtonClickListener listener) {
        // A context that is not an Activity, such as the application context, leads it to use the
        // top Activity instead.
        Context host = context instanceof FragmentActivity ? context : BaseRawActivity.getTopActivity();
        // Nothing is shown on a finishing Activity, and null is returned.
        if (!(host instanceof FragmentActivity) || ((FragmentActivity) host).isFinishing()) {
            return null;
        }
        DialogServiceProvider.DialogFactory factory = factories.get(dialogInfo.style);
        if (factory == null) {
            // An unknown style, for example 5, falls back to the bottom sheet factory.
            factory = factories.get(DialogServiceProvider.DialogInfo.STYLE_BOTTOM);
        }
        AbsDialogFragment dialog = factory.create(dialogInfo);
        dialog.setOnButtonClickListener(listener);
        dialog.show(((FragmentActivity) host).getSupportFragmentManager(), TAG);
        return dialog;
    }
}
