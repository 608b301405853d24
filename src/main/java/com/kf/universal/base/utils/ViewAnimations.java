/*
 * Plays view animations loaded from resources: slide in and out from the bottom, fade out then
 * hide, and fade a channel view in or out. Each method does nothing for a null view, and it clears
 * any running animation first so the new one replaces it.
 */
package com.kf.universal.base.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.kf.universal.pay.onecar.R;

public class ViewAnimations {
    public static void slideIn(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        Animation bottomIn = AnimationUtils.loadAnimation(view.getContext(), R.anim.bottom_in);
        view.startAnimation(bottomIn);
    }

    public static void slideOut(View view, Animation.AnimationListener animationListener) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        Animation bottomOut = AnimationUtils.loadAnimation(view.getContext(), R.anim.bottom_out);
        // A caller's listener, when given, receives this animation's start, end and repeat events;
        // with null none is attached.
        if (animationListener != null) {
            bottomOut.setAnimationListener(animationListener);
        }

        view.startAnimation(bottomOut);
    }

    public static void fadeOut(final View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        Animation alphaOut = AnimationUtils.loadAnimation(view.getContext(), R.anim.alpha_out);
        alphaOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only after the fade ends is the view set to GONE, so it stops taking layout
                // space; the fade by itself leaves visibility unchanged.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(alphaOut);
    }

    public static void channelFadeIn(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        Animation fadeIn = AnimationUtils.loadAnimation(view.getContext(), R.anim.channel_selelct_fade_in);
        // Delays the start of the fade-in by 100 ms; channelFadeOut starts at once with no offset.
        fadeIn.setStartOffset(100);
        view.startAnimation(fadeIn);
    }

    public static void channelFadeOut(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        Animation fadeOut = AnimationUtils.loadAnimation(view.getContext(), R.anim.channel_selelct_fade_out);
        view.startAnimation(fadeOut);
    }
}
