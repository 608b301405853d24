/*
 * Inflates the instant order page and fills its one TextView with the selector data from
 * OrderSelectorManager, read once when the view is created.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.orderselector.OrderSelectorManager
import com.didi.sdk.business.orderselector.R

/**
 * The instant order tab's page: shows the selector data (its tabs and diversion image link).
 */
class InstantOrderWrapperFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_instant_order_wrapper, container, false)
        val data = OrderSelectorManager.getInstance().orderSelectorData
        // With no data the text is blank; the image link adds a line only when set, so tabs A and
        // B plus a link give three lines.
        val lines = data?.tabs.orEmpty().map { it.name } + listOfNotNull(data?.imageUrl)
        view.findViewById<TextView>(R.id.selectorData).text = lines.joinToString("\n")
        return view
    }
}
