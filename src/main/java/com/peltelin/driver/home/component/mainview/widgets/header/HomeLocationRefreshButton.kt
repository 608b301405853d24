/*
 * Spins a refresh icon for as long as the latest sticky loading status on the default EventBus
 * says loading is on. Each run is a single 1.5-second turn, and its end callback starts the next
 * turn only while loading continues, the view is visible and no turn is running, so a false status
 * lets the current turn finish and then stop. Activity start, window attach and a new status can
 * each start a turn, while activity stop, detach and GONE visibility cut it off at once.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLocationRefreshButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), Animation.AnimationListener, LifecycleObserver {

    companion object {
        private const val ANIM_DURATION = 1500L
    }

    /**
     * Set just before a turn starts and cleared when it ends or is cut off, so overlapping
     * triggers never stack a second turn.
     */
    private var _animRunning = false

    private var _isLoading = false

    private val mAnim: Animation by lazy {
        RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f
        ).apply {
            duration = ANIM_DURATION
            fillAfter = true
            interpolator = LinearInterpolator()
            repeatCount = 0
            setAnimationListener(this@HomeLocationRefreshButton)
        }
    }

    private val _lifecycle: Lifecycle

    /**
     * Construction fails unless the context is a FragmentActivity, because the spin follows that
     * activity's start, stop and destroy events.
     */
    init {
        if (context is FragmentActivity) {
            _lifecycle = context.lifecycle
            _lifecycle.addObserver(this)
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.ic_home_loc_refresh)

        EventBus.getDefault().register(this)
    }

    /**
     * Because the subscription is sticky, the last posted status is delivered on register, so a
     * view built mid-load starts spinning at once; a null event counts as not loading.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoadingStatusChanged(ev: LoadingStatus?) {
        if (ev != null && ev.isLoading) {
            _isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            _isLoading = false
        }
    }

    private fun startAnimIfIsLoading(animation: Animation) {
        // A view that is not visible never starts a turn; onStart or onAttachedToWindow tries
        // again later.
        if (_isLoading && !_animRunning && visibility == View.VISIBLE) {
            clearAnimation()
            _animRunning = true
            startAnimation(animation)
        }
    }

    private fun stopAnimImmediately() {
        // Cleared first, so the end that the cancel fires does not restart the turn.
        _animRunning = false
        clearAnimation()
        mAnim.cancel()
    }

    override fun onAnimationStart(animation: Animation) {
    }

    // Restarts the rotation after each run while loading continues.
    override fun onAnimationEnd(animation: Animation) {
        if (_animRunning) {
            _animRunning = false
            startAnimIfIsLoading(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Pairs with the register in init, so the bus stops delivering statuses to this view once
        // the activity is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun setVisibility(visibility: Int) {
        // Only GONE cuts the turn off; INVISIBLE lets a running turn finish but blocks the next
        // one.
        if (visibility == View.GONE) {
            stopAnimImmediately()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    class LoadingStatus(val isLoading: Boolean)
}
