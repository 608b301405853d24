/*
 * Shows a popup banner's web page in a container sized from the screen width. newInstance packs
 * the banner data and web view flags into the arguments. onViewCreated lets the parent build its
 * views first, then enlarges the close icon, hides the placeholder and sizes the container from
 * the banner's ratio.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent must build the view first, since each lookup below goes through
        // requireView().
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).layoutParams =
            LinearLayout.LayoutParams(
                ResourceUtils.getDimenPx(R.dimen._36_dp),
                ResourceUtils.getDimenPx(R.dimen._36_dp)
            ).apply {
                setMargins(0, ResourceUtils.getDimenPx(R.dimen._5_dp), 0, 0)
            }
        requireView().findViewById<View>(R.id.view_placeholder).visibility = View.GONE
        // This uses the whole device display, not the window, minus 10dp. For example, 1080px at
        // density 3 gives 1080 - 30 = 1050px, and a ratio of 1.2 then gives a height of 1260px.
        val widthPx = Resources.getSystem().displayMetrics.widthPixels - ResourceUtils.getDimenPx(R.dimen._10_dp)
        val webContainer = requireView().findViewById<FrameLayout>(R.id.web_container).apply {
            layoutParams.width = widthPx
            // Height follows the banner's width-to-height ratio.
            layoutParams.height = (widthPx * getData().ratio).toInt()
        }
        // The params object was changed in place rather than reassigned, so a layout pass must be
        // requested for the new size to take effect.
        webContainer.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            data: PopupBannerItem.Data
        ): CustomWidthPopupWebViewFragment {
            val args = Bundle()
            args.putSerializable("key_data", data)
            // Both web view flags are off, so the page shows with no title bar and no go-back.
            args.putBoolean("webview_has_title_bar", false)
            args.putBoolean("webview_has_go_back", false)
            args.putString("webview_url", data.url)
            val fragment = CustomWidthPopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
