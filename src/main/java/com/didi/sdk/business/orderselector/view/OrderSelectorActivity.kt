/*
 * Builds the order selection screen: a pager with one page per tab type from FlavorConfig, linked
 * to a tab bar whose selected label is drawn bold and larger. onCreate creates the per-tab models
 * first, then the pager adapter, then binds the tab bar to the pager. Models that implement
 * ViewTouchEventDispatcher are kept in a list and are handed each ACTION_DOWN before normal touch
 * dispatch runs, so they see touches anywhere on the screen. The back button just finishes the
 * activity.
 */
package com.didi.sdk.business.orderselector.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.orderselector.FlavorConfig
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.widgets.XViewPager
import com.google.android.material.tabs.TabLayout

class OrderSelectorActivity : BaseRawActivity(), View.OnClickListener, TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    interface ViewTouchEventDispatcher {
        fun dispatchTouchEvent(ev: MotionEvent)
    }

    /**
     * Filled once in onCreate and never cleared; entries follow the order of the tab types.
     */
    private val _touchEventDispatchers = ArrayList<ViewTouchEventDispatcher>()

    companion object {

        @JvmStatic
        fun actionStart(context: Context?) {
            // A null context falls back to the application context, and starting an activity from
            // a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            var cxt: Context = context ?: ContextProviderService.getInstance().appContext

            val intent = Intent(cxt, OrderSelectorActivity::class.java)
            if (cxt !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            cxt.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFullScreen = false
        rawConfig = BaseRawActivity.RawConfig.Builder(BaseRawActivity.RawConfig.defaultConfig()).apply {
            setTitleBarVisible(true)
        }.build()

        setContentView(R.layout.activity_order_chooser)
        findViewById<View>(R.id.backBtn).setOnClickListener(this)

        val types = FlavorConfig.getTabs()

        loadTouchEventDispatchersWithTabType(types)

        findViewById<XViewPager>(R.id.viewPager).run {
            adapter = PagesAdapter(supportFragmentManager).also {
                it.setData(types)
            }
        }

        findViewById<TabLayout>(R.id.tabBar).run {
            // Tabs are populated from the pager's adapter, so the adapter must be set before this
            // call or the bar stays empty.
            setupWithViewPager(this@OrderSelectorActivity.findViewById<XViewPager>(R.id.viewPager))

            addOnTabSelectedListener(this@OrderSelectorActivity)

            // With a single tab, hide the indicator and keep the text black
            this@OrderSelectorActivity.findViewById<XViewPager>(R.id.viewPager)
                    ?.adapter?.takeIf {
                        it.count == 1
                    }?.let {
                        setSelectedTabIndicator(null)
                        setSelectedTabIndicatorColor(Color.TRANSPARENT)
                        setTabTextColors(Color.BLACK, Color.BLACK)
                    }
        }


    }

    override fun onClick(v: View?) {
        finish()
    }

    private fun loadTouchEventDispatchersWithTabType(types: List<OrderTabType>) {
        val provider = OrderListViewModelProvider()
        run {
            types.forEach {
                // A tab type for which the provider returns null gets no touch dispatcher.
                provider.create(it, this)?.let { model ->
                    _touchEventDispatchers.add(model)
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Forward only ACTION_DOWN events to the registered dispatchers
        ev?.takeIf {
            it.action == MotionEvent.ACTION_DOWN
        }?.let { event ->
            _touchEventDispatchers.forEach {
                it.dispatchTouchEvent(event)
            }
        }
        // Every event, including a forwarded ACTION_DOWN, still goes through normal dispatch, and
        // that result is returned unchanged.
        return super.dispatchTouchEvent(ev)
    }


    override fun onTabUnselected(tab: TabLayout.Tab) {
        Log.e("OrderTab", "onTabUnselected ${tab.text}")
        // The label is taken as the tab view's first TextView child; if there is none, nothing
        // changes.
        tab.view.children.firstOrNull { it is TextView }?.let {
            it as TextView
            it.paint.isFakeBoldText = false
            Log.e("OrderTab", "onTabUnselected ${tab.text}size 32dp")

            // The dimension is applied as a raw pixel size; this undoes the bold and 36dp that
            // onTabSelected set.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen._32_dp))
            it.invalidate()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        Log.e("OrderTab", "onTabSelected ${tab.text}")
        tab.view.children.firstOrNull { it is TextView }?.let {
            Log.e("OrderTab", "onTabUnselected ${tab.text}size 36dp")
            it as TextView
            it.paint.isFakeBoldText = true
            // Selected labels are fake-bold at 36dp and unselected ones normal at 32dp, so the two
            // handlers must be changed together.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen._36_dp))
            it.invalidate()
        }
    }
}
