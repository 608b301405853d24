package com.kf.universal.base.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("picked", "card"));
        assertEquals(List.of(Activity.RESULT_OK + " card"), results);
    }
}
