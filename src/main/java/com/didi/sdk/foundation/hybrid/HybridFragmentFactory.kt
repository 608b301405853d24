/*
 * Builds a HybridFragment whose arguments hold the URL under KEY_URL; the fragment loads it when
 * its view is created.
 */
package com.didi.sdk.foundation.hybrid

import android.os.Bundle
import com.didi.sdk.foundation.hybrid.view.HybridFragment

object HybridFragmentFactory {

    @JvmStatic
    fun newInstance(url: String?): HybridFragment {
        return HybridFragment().apply { arguments = Bundle().apply { putString(HybridFragment.KEY_URL, url) } }
    }
}
