/*
 * A horizontal header row for the home list: a title and subtitle column beside a square location
 * refresh button. bind sets both texts from the header info, while bindPartial changes only the
 * texts named in a payload map.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.model.HomePageInfo

/** The home list's header: title and subtitle, and the location refresh button. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {

    private val titleView = KfTextView(context).apply { textSize = 18f }
    private val subTitleView = KfTextView(context).apply { textSize = 13f }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ResourceUtils.getDimenPx(R.dimen._15_dp)
        setPadding(padding, padding, padding, padding)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subTitleView)
        }
        // Width 0 with weight 1 gives the text column all the width the button leaves.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val size = ResourceUtils.getDimenPx(R.dimen._20_dp)
        addView(HomeLocationRefreshButton(context), LayoutParams(size, size))
    }

    fun bind(headerInfo: HomePageInfo.HeaderInfo) {
        // Null texts are shown as empty.
        titleView.text = headerInfo.title ?: ""
        subTitleView.text = headerInfo.subTitle ?: ""
    }

    /** Changes only the parts named: "title", "sub_title". */
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        // A present key whose value is null or not a String clears that text; a missing key leaves
        // it as it is. For example, a map of "title" to null empties only the title.
        if (payloads.containsKey(KEY_TITLE)) titleView.text = payloads[KEY_TITLE] as? String ?: ""
        if (payloads.containsKey(KEY_SUB_TITLE)) subTitleView.text = payloads[KEY_SUB_TITLE] as? String ?: ""
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUB_TITLE = "sub_title"
    }
}
