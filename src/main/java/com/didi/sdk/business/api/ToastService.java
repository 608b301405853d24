/*
 * Shows short toasts with the application context, from any thread.
 */
package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastService {
    private static final ToastService INSTANCE = new ToastService();

    private ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(int resId) {
        showToast(ContextProviderService.getInstance().getAppContext().getString(resId));
    }

    public void showToast(String text) {
        Runnable show = () -> Toast.makeText(ContextProviderService.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
        // Toasts must be shown from a looper thread. On the main thread the toast shows at once;
        // elsewhere it is posted to the main looper and shows later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
