/*
 * Shows the native home page as a RecyclerView built from two sources: page info observed from the
 * activity's HomeViewModel, and message cards read from MsgManager. The list is rebuilt when new
 * page info arrives and on each resume, so cards saved while the page was hidden appear on return.
 * Rows go in this order: header, messages, reward head. The empty row is added only when there are
 * no messages and no reward head.
 */
package com.peltelin.driver.home.component.mainview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeViewModel
import com.peltelin.driver.home.component.mainview.HomeListAdapter.Companion.TYPE_EMPTY
import com.peltelin.driver.home.component.mainview.HomeListAdapter.Companion.TYPE_HEADER
import com.peltelin.driver.home.component.mainview.HomeListAdapter.Companion.TYPE_NORMAL_MSG
import com.peltelin.driver.home.component.mainview.HomeListAdapter.Companion.TYPE_PIC_MSG
import com.peltelin.driver.home.component.mainview.HomeListAdapter.Companion.TYPE_REWARD_HEAD
import com.peltelin.driver.home.component.mainview.HomeListAdapter.Companion.TYPE_SERVE_NOTICE_MSG
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.msg.MsgManager
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg.model.RegisterResultHomeMsg

/**
 * The native home page: the header, the saved message cards and the reward head, or the empty
 * row when there are neither cards nor a reward head.
 */
class MainViewFragment : Fragment() {

    /**
     * The adapter lives with the fragment, so it is reused if the view is made again.
     */
    private val adapter = HomeListAdapter()
    /**
     * The last page info received, kept so a resume can rebuild the list before new data arrives.
     */
    private var pageInfo: HomePageInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MainViewFragment.adapter
            setBackgroundResource(R.color.home_page_background)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model is scoped to the activity, so this fragment shares its data with whatever else
        // uses that activity's HomeViewModel. Observing with the view's lifecycle stops updates
        // once the view is destroyed.
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java).pageInfo
            .observe(viewLifecycleOwner) {
                pageInfo = it
                refreshList()
            }
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    private fun refreshList() {
        val items = ArrayList<HomeListAdapter.ItemData>()
        // The header row appears only when the page info has header info.
        pageInfo?.headerInfo?.let { items.add(HomeListAdapter.ItemData(TYPE_HEADER, it)) }
        val msgs = MsgManager.getMsgs()
        msgs.forEach { items.add(HomeListAdapter.ItemData(typeOf(it), it)) }
        val rewardHead = pageInfo?.rewardHead
        rewardHead?.let { items.add(HomeListAdapter.ItemData(TYPE_REWARD_HEAD, it)) }
        // For example, a header with no messages and no reward head gives two rows: the header and
        // the empty row.
        if (msgs.isEmpty() && rewardHead == null) {
            items.add(HomeListAdapter.ItemData(TYPE_EMPTY, null))
        }
        adapter.setItems(items)
    }

    /** Cards with a picture show it; notices of the service (pay, registration) get their own card. */
    private fun typeOf(msg: HomeMsg): Int = when {
        // The picture check comes first, so a pay or registration notice with a left picture gets
        // a picture card.
        !msg.mLeftPicUrl.isNullOrEmpty() -> TYPE_PIC_MSG
        msg is PaidHomeMsg || msg is RegisterResultHomeMsg -> TYPE_SERVE_NOTICE_MSG
        else -> TYPE_NORMAL_MSG
    }
}
