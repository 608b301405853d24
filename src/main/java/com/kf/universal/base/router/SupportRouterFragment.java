/*
 * The androidx counterpart of RouterFragment: it maps random request codes to callbacks, launches
 * activities, and routes each returned result to its callback.
 */
package com.kf.universal.base.router;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class SupportRouterFragment extends Fragment {
    /**
     * Pending callbacks keyed by request code. The map lives only as long as this fragment
     * instance.
     */
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();

    public static SupportRouterFragment newInstance() {
        return new SupportRouterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, and with it the callbacks map, so
        // an in-flight launch still gets its result.
        setRetainInstance(true);
    }

    public void launch(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = generateRequestCode();
        // The callback is stored before the activity starts, so the callback is ready for the
        // result.
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    // Picks a random request code that is not pending yet, giving up after 10 tries.
    private int generateRequestCode() {
        int requestCode;
        int tryCount = 0;
        do {
            // This gives a code from 0 to 65534, which stays within 16 bits.
            requestCode = random.nextInt(65535);
            tryCount++;
        } while (callbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Removing the entry before invoking the callback makes each callback run once. A code
        // with no entry is silently skipped.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
