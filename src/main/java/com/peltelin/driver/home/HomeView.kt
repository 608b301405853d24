/*
 * Shows one of two pages inside a vertical layout, chosen by driver info from a HomeViewModel: a
 * native home fragment or a web registration fragment. Attaching to a window registers the view as
 * both a lifecycle observer and a LiveData observer, and detaching removes both. Each driver info
 * update reloads the title logo and picks a page. Pages are looked up by fragment tag or created,
 * and each is tagged in its arguments so that showing one can hide the others.
 */
package com.peltelin.driver.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.hybrid.HybridFragmentFactory
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.MainViewFragment
import com.peltelin.driver.home.model.NIndexMenuResponse

class HomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver,
    Observer<NIndexMenuResponse.Data.DriverInfo?> {

    companion object {
        private const val TAG_HOME = "page_home"
        private const val TAG_WEB = "page_web"
        private const val KEY_TAG = "tag"
        private const val TAG = "MainView -> "
    }

    private lateinit var _fragmentManager: FragmentManager
    private lateinit var _lifecycle: Lifecycle
    private lateinit var _viewModel: HomeViewModel
    private var _curPage: Fragment? = null

    init {
        // The fragment manager, lifecycle and ViewModelProvider all come from this activity, and
        // the LifecycleOwner cast in onAttachedToWindow depends on this check.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        _fragmentManager = context.supportFragmentManager
        _lifecycle = context.lifecycle
        orientation = VERTICAL
        _viewModel = ViewModelProvider(context)
                .get(HomeViewModel::class.java)
        LayoutInflater.from(context).inflate(R.layout.layout_home_activity_view, this, true)
    }

    override fun onAttachedToWindow() {
        _lifecycle.addObserver(this)
        val driverInfo = _viewModel.driverInfo
        // The activity outlives attach and detach, so onDetachedFromWindow removes this observer;
        // without that, reattaching would add it again.
        driverInfo.observe(context as LifecycleOwner, this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        _lifecycle.removeObserver(this)
        _viewModel.driverInfo.removeObserver(this)
        super.onDetachedFromWindow()
    }

    override fun onChanged(driverInfo: NIndexMenuResponse.Data.DriverInfo?) {
        driverInfo ?: return
        val url = driverInfo.titleImgUrl
        if (url != null) {
            ImageLoader.load(findViewById<NetImageView>(R.id.logoView), url,
                    listener = object : ImageLoader.LoadListener {
                        // Falls back to the bundled home icon when the remote logo cannot be
                        // loaded.
                        override fun onLoadFailed(): Boolean {
                            findViewById<NetImageView>(R.id.logoView)
                                    .setImageResource(R.drawable.ic_home_icon)
                            return true
                        }

                        override fun onLoadFinished(drawable: Drawable?): Boolean {
                            // A finished load with no drawable is handled as a failure.
                            return if (drawable == null) onLoadFailed() else false
                        }
                    })
        }

        // A regStatus of 0 shows the web page with regUrl; any other value shows the home page.
        if (driverInfo.regStatus == 0) {
            showPage(TAG_WEB, driverInfo.regUrl)
        } else {
            showPage(TAG_HOME)
        }
    }

    private fun showPage(name: String, url: String? = null) {
        val page = _fragmentManager.findFragmentByTag(name) ?: createPage(name, url)
        val transaction = _fragmentManager.beginTransaction()
        // A page that is not yet added, or is being removed, is added under its tag; otherwise the
        // existing one is shown.
        if (!page.isAdded || page.isRemoving) {
            transaction.add(R.id.page, page, name)
        } else {
            // Hide the other tagged home pages before showing this one
            _fragmentManager.fragments
                    .filter {
                        // Only fragments whose arguments carry KEY_TAG with a different tag are
                        // hidden; untagged fragments are left alone. For example, showing
                        // page_home hides page_web.
                        var ret = false
                        val args = it.arguments
                        if (args != null && args.containsKey(KEY_TAG)) {
                            ret = it.arguments?.getString(KEY_TAG) != name
                        }
                        ret
                    }
                    .forEach {
                        transaction.hide(it)
                    }
            transaction.show(page)
        }
        transaction.commit()
        // Runs only on a real switch, so repeated updates with the same regStatus do not call
        // onShow or onPageSwitched again.
        if (page != _curPage) {
            if (page is HybridFragment) {
                page.onShow()
            }
            BusinessApi.getInstance().onPageSwitched()
        }
        _curPage = page
    }

    private fun createPage(tag: String, url: String?): Fragment {
        val fragment = when (tag) {
            TAG_HOME -> MainViewFragment()
            TAG_WEB -> HybridFragmentFactory.newInstance(url)
            else -> throw IllegalStateException("Unknown type of home page.($tag)")
        }
        // Arguments the fragment already has are kept and the tag is added to them; otherwise a
        // new bundle holding only the tag is set.
        val arguments = fragment.arguments
        if (arguments != null) {
            arguments.putString(KEY_TAG, tag)
        } else {
            fragment.arguments = bundleOf(KEY_TAG to tag)
        }
        return fragment
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Fetches fresh data each time the activity starts, which reaches onChanged through
        // driverInfo.
        _viewModel.refresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
    }
}
