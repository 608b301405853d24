/*
 * Checks that each ViewAnimations helper starts an animation on the view. Slides use
 * TranslateAnimation, channel fades use alpha, channelFadeIn waits a 100 ms start offset, and
 * fadeOut sets the view to GONE once it ends.
 */
package com.kf.universal.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationsTest {

    @Test
    public void runsSlideAndFadeAnimationsOnTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewAnimations.slideIn(view);
        assertTrue(view.getAnimation() instanceof TranslateAnimation);
        // slideOut accepts null as its second argument.
        ViewAnimations.slideOut(view, null);
        assertTrue(view.getAnimation() instanceof TranslateAnimation);
        ViewAnimations.channelFadeIn(view);
        assertEquals(100, view.getAnimation().getStartOffset());
        ViewAnimations.channelFadeOut(view);
        assertTrue(view.getAnimation() instanceof AlphaAnimation);

        ViewAnimations.fadeOut(view);
        Animation fade = view.getAnimation();
        // Animations don't advance by themselves here, so getTransformation is driven by hand. The
        // call at 1000 fixes the start time, and the call at 5000 must lie past the end so the end
        // handling sets the view to GONE.
        fade.getTransformation(1000, new Transformation());
        fade.getTransformation(5000, new Transformation());
        assertEquals(View.GONE, view.getVisibility());
    }
}
