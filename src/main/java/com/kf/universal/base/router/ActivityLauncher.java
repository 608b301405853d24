/*
 * Starts an activity for a result and hands the result to a ResultCallback, so the caller does not
 * need an onActivityResult override. Each launcher attaches a headless router fragment under a
 * fixed tag to a fragment manager, or reuses the one already there. An androidx FragmentActivity
 * or Fragment gets the support manager, and a plain Activity gets the platform manager.
 * startActivityForResult forwards to whichever fragment was attached, and that fragment picks a
 * request code and later routes the result back.
 */
package com.kf.universal.base.router;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ActivityLauncher {
    private static final String TAG = "ActivityLauncher";
    private Context context;
    /**
     * After construction exactly one of these two fields is non-null, depending on which
     * constructor ran.
     */
    private RouterFragment routerFragment;
    private SupportRouterFragment supportRouterFragment;

    public interface ResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Uses the support fragment path on the fragment's child manager, which is free while the
     * fragment's own manager runs its onCreate or onViewCreated.
     */
    public static ActivityLauncher of(Fragment fragment) {
        return new ActivityLauncher(fragment.getActivity(), fragment.getChildFragmentManager());
    }

    /**
     * Java picks this overload over of(Activity) whenever the argument's static type is
     * FragmentActivity, so such callers get the support fragment path.
     */
    public static ActivityLauncher of(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public static ActivityLauncher of(Activity activity) {
        return new ActivityLauncher(activity);
    }

    private ActivityLauncher(FragmentActivity activity) {
        this(activity, activity.getSupportFragmentManager());
    }

    private ActivityLauncher(Context context, androidx.fragment.app.FragmentManager manager) {
        this.context = context;
        this.supportRouterFragment = getOrCreateSupportFragment(manager);
    }

    private ActivityLauncher(Activity activity) {
        this.context = activity;
        this.routerFragment = getOrCreateFragment(activity);
    }

    private SupportRouterFragment getOrCreateSupportFragment(androidx.fragment.app.FragmentManager manager) {
        // If a different fragment type is registered under TAG, this lookup fails with a
        // ClassCastException in the cast.
        SupportRouterFragment fragment = findSupportFragment(manager);
        if (fragment != null) {
            return fragment;
        }

        fragment = SupportRouterFragment.newInstance();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        // Executing at once makes the fragment findable by TAG immediately, so a second call to
        // of() on the same manager reuses it instead of adding a duplicate. Committing with state
        // loss allowed avoids a crash when called after state is saved.
        manager.executePendingTransactions();
        return fragment;
    }

    private SupportRouterFragment findSupportFragment(androidx.fragment.app.FragmentManager manager) {
        return (SupportRouterFragment) manager.findFragmentByTag(TAG);
    }

    /**
     * Platform-fragment counterpart of getOrCreateSupportFragment, with the same
     * find-or-add-and-execute sequence.
     */
    private RouterFragment getOrCreateFragment(Activity activity) {
        RouterFragment fragment = findFragment(activity);
        if (fragment != null) {
            return fragment;
        }

        fragment = RouterFragment.newInstance();
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
        return fragment;
    }

    private RouterFragment findFragment(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        return (RouterFragment) manager.findFragmentByTag(TAG);
    }

    public void startActivityForResult(Class<?> cls, ResultCallback callback) {
        // Builds an explicit Intent from the stored context, which is the host activity in every
        // factory.
        startActivityForResult(new Intent(context, cls), callback);
    }

    public void startActivityForResult(Intent intent, ResultCallback callback) {
        // The support fragment is checked first. Both fields hold the fragment for the lifetime of
        // this launcher, so the same fragment serves repeated launches.
        if (supportRouterFragment != null) {
            supportRouterFragment.launch(intent, callback);
        } else if (routerFragment != null) {
            routerFragment.launch(intent, callback);
        } else {
            throw new RuntimeException("please do init first!");
        }
    }
}
