/*
 * A ScrollView whose height is capped at maxH; the cap comes from android:maxHeight or from
 * setMaxHeight.
 */
package com.peltelin.driver.order_serving.serving.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import com.peltelin.driver.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var maxH : Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // getLayoutDimension also accepts match_parent and wrap_content, which give negative
        // values, so onMeasure applies no cap.
        maxH = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_android_maxHeight, maxH)
        typedArray.recycle()
    }

    fun setMaxHeight(maxHeight: Int){
        maxH = maxHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With maxH 300, the parent's height spec is replaced by AT_MOST 300, so shorter content
        // shrinks to fit and taller content scrolls.
        val heightSpec: Int = if (maxH > 0) {
            MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
