package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/**
 * An ImageView that shows the image at a URL.
 */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    /**
     * Loads the URL into this view; a null or empty URL clears the image.
     */
    fun loadImage(url: String?) {
        // No listener, so a failed load of a non-empty URL leaves the previous image in place.
        ImageLoader.load(this, url)
    }
}
