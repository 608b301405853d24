/*
 * Checks ActivityLauncher from both an Activity and a Fragment. startActivityForResult starts the
 * given class for a result, and when the host later receives that result, the callback gets the
 * result code and the returned Intent. The Robolectric shadow of the host records the started
 * Intent, and receiveResult plays a result back in place of the launched screen.
 */
package com.kf.universal.base.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {

    @Test
    public void startsTheActivityAndHandsItsResultToTheCallback() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        ActivityLauncher.of(host).startActivityForResult(Activity.class,
                (resultCode, data) -> results.add(resultCode + " " + data.getStringExtra("picked")));

        // The launch must go through the host activity's start-for-result path, because that is
        // where the shadow records it.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("picked", "card"));
        assertEquals(List.of(Activity.RESULT_OK + " card"), results);
    }

    /**
     * Starts its launch from onCreate, so launching has to work that early in the fragment's life,
     * and keeps each result in a field the test reads.
     */
    public static class PickerFragment extends Fragment {
        final List<String> results = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ActivityLauncher.of(this).startActivityForResult(Activity.class,
                    (resultCode, data) -> results.add(resultCode + " " + data.getStringExtra("picked")));
        }
    }

    @Test
    public void launchesFromAFragmentsOnCreate() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickerFragment picker = new PickerFragment();
        // commitNow runs the add synchronously, so onCreate has fired and the launch is recorded
        // before the next line reads it.
        host.getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();

        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        // The result is delivered to the host activity, not to the fragment, yet it must still
        // reach the fragment's callback.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("picked", "card"));
        assertEquals(List.of(Activity.RESULT_OK + " card"), picker.results);
    }
}
