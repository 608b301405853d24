package com.didi.sdk.tools.imageloader

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.didi.sdk.tools.utils.ThreadUtils
import java.net.URL

/**
 * Loads images from URLs into image views: fetched and decoded in the background, set on the
 * main thread.
 */
object ImageLoader {

    /**
     * Each callback returns true when it has handled the result itself, so the loader leaves the
     * view alone.
     */
    interface LoadListener {
        fun onLoadFailed(): Boolean

        fun onLoadFinished(drawable: Drawable?): Boolean
    }

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, url: String?, listener: LoadListener? = null) {
        // A null or empty URL fails on the main thread and clears the view unless the listener
        // handled it.
        if (url.isNullOrEmpty()) {
            ThreadUtils.runOnUiThread { if (listener?.onLoadFailed() != true) view.setImageDrawable(null) }
            return
        }
        ThreadUtils.runOnBackground {
            // A bad URL or an IO error gives null, and so does data BitmapFactory can't decode;
            // all three end as a failure.
            val drawable = runCatching {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            }.getOrNull()?.let { BitmapDrawable(view.resources, it) }
            ThreadUtils.runOnUiThread {
                if (drawable == null) {
                    // The return value is not used here: on failure the view keeps its old image,
                    // while the empty-URL case above clears it.
                    listener?.onLoadFailed()
                } else if (listener?.onLoadFinished(drawable) != true) {
                    view.setImageDrawable(drawable)
                }
            }
        }
    }
}
