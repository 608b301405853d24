/*
 * Headless platform fragment that starts activities for a result and dispatches each result to the
 * callback registered for its request code.
 */
package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment {
    /**
     * Holds the pending callbacks, keyed by request code. An entry is added on launch and removed
     * when its result arrives.
     */
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the pending callbacks across configuration changes, so a
        // result that arrives after a rotation still finds its callback.
        setRetainInstance(true);
    }

    public void launch(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = generateRequestCode();
        // The callback is registered before the launch, so it is already in place when the result
        // is delivered.
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    // Picks a random request code that is not pending yet, giving up after 10 tries.
    private int generateRequestCode() {
        int requestCode;
        int tryCount = 0;
        do {
            // The code lies between 0 and 65534, which fits in 16 bits.
            requestCode = random.nextInt(65535);
            tryCount++;
        } while (callbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // The entry is removed before the callback runs, so each callback fires at most once, and
        // results with unknown codes are ignored.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
