/*
 * Exercises the home screen against BackendStub. HomeView chooses the web registration page or the
 * home list from reg_status, the list adapter builds its rows from stored messages and a reward
 * head, and the title bar opens the personal centre and the message box. Each test clears the
 * stub's store and the repository slot, then builds a fresh activity. Changes made to the store
 * reach the screen through restart.
 */
package com.peltelin.driver.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.view.WebPageActivity
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.google.gson.Gson
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.MainViewFragment
import com.peltelin.driver.home.component.mainview.widgets.msg.HomeMsgRedDotView
import com.peltelin.driver.home.component.mainview.widgets.title.HomeTitleView
import com.peltelin.driver.home.main.DriverActivity
import com.peltelin.driver.msg.MsgManager
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeViewTest {

    private lateinit var server: BackendStub
    /**
     * Built once per test instance; setUp takes it through setup up to the resumed state.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        server = BackendStub.start(RuntimeEnvironment.getApplication())
        server.store.clear()
        HomeRepository.request = null
        activity = controller.setup().get()
    }

    /**
     * Runs the main looper on each of up to 200 passes, 20 ms apart, and fails after about four
     * seconds if the condition never holds.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Stops and restarts the activity so the screen loads again from the stub's current store.
     */
    private fun restart() {
        controller.pause().stop().restart().resume()
    }

    private fun page(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun homeView_showsThePageTheDriverInfoChooses() {
        val home = HomeView(activity)
        activity.setContentView(home)
        // regStatus 0 (nothing stored): the registration web page at regUrl
        waitFor { page("page_web")?.isAdded == true }
        assertTrue(page("page_web") is HybridFragment)
        assertEquals(server.url() + "/driver/register?phone=",
                page("page_web")!!.requireArguments().getString("webview_url"))

        // reg_status 1 switches the screen to the home list, and the title image url is expected
        // to leave the ic_home_icon drawable on the logo.
        server.store["home.reg_status"] = 1
        server.store["home.title_img_url"] = server.url() + "/missing.png"
        val logo = home.findViewById<ImageView>(R.id.logoView)
        // Clearing the drawable lets the wait see when the logo has been set again after the
        // restart.
        logo.setImageDrawable(null)
        restart()
        waitFor { page("page_home")?.isAdded == true && logo.drawable != null }
        assertTrue(page("page_home") is MainViewFragment)
        assertEquals(R.drawable.ic_home_icon, shadowOf(logo.drawable).createdFromResId)

        // Going back to 0 hides the existing home page and shows the web page again, with neither
        // fragment removed.
        server.store["home.reg_status"] = 0
        restart()
        waitFor { page("page_home")!!.isHidden }
        assertTrue(!page("page_web")!!.isHidden)
    }

    /**
     * Collects the text of each visible TextView in tree order, skipping hidden views and their
     * children, so the lists compare only what is on screen.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeList_showsHeaderCardsRewardHeadOrEmptyRow() {
        server.store["home.reg_status"] = 1
        activity.setContentView(HomeView(activity))
        waitFor { page("page_home")?.view != null }
        val list = page("page_home")!!.requireView() as RecyclerView
        val adapter = list.adapter as HomeListAdapter
        // With no messages stored, the list holds just the row types 0 and 1.
        waitFor { adapter.itemCount == 2 }
        val rows = { (0 until adapter.itemCount).map { adapter.getItemViewType(it) } }
        assertEquals(listOf(0, 1), rows())

        // push_time is in seconds, and extend_value is a JSON string of its own whose third_text
        // shows as the card's fourth text.
        val json = """{"title":"T","sub_title":"S","text":"X","push_time":1700000000,
            "extend_value":"{\"third_text\":\"tips\"}","action_button":{"text":"Go","type":0,"url":"http://h/act"}}"""
        MsgManager.saveMsg(Gson().fromJson(json, HomeMsg::class.java))
        MsgManager.saveMsg(Gson().fromJson("""{"title":"P","text":"pic","push_time":1600000000,"left_pic_url":"http://h/p.png"}""", HomeMsg::class.java))
        MsgManager.saveMsg(Gson().fromJson("""{"title":"Paid","push_time":1500000000}""", PaidHomeMsg::class.java))
        server.store["home.reward_head"] = mapOf("title" to "Rewards", "jump_text" to "All", "jump_url" to "http://h/r?a=1")
        restart()
        // Three messages and the reward head replace row type 1, giving five rows: 0 first, then
        // 3, 5 and 6 for the messages, newest first, then 7 for the reward head.
        waitFor { adapter.itemCount == 5 }
        assertEquals(listOf(0, 3, 5, 6, 7), rows())

        // Each row is created and bound directly through the adapter so its views can be read
        // without scrolling the list.
        val holders = (0 until 5).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        }
        // push_time 1500000000 seconds times 1000 gives the Date in milliseconds, formatted in the
        // default time zone as month, day and time.
        val time = SimpleDateFormat("MM\u6708dd\u65e5 HH:mm").format(Date(1500000000000L))
        assertEquals(listOf("T", "S", "X", "tips", "Go"), texts(holders[1].itemView))
        assertEquals(listOf("P", "pic"), texts(holders[2].itemView))
        assertEquals(listOf("Paid", "", time), texts(holders[3].itemView))
        assertEquals(listOf("Rewards", "All"), texts(holders[4].itemView))

        // Both a tap on the whole card and a tap on its button open the action url in
        // WebPageActivity.
        holders[1].itemView.performClick()
        assertEquals("http://h/act", shadowOf(activity).nextStartedActivity.getStringExtra(WebPageActivity.EXTRA_URL))
        holders[1].itemView.findViewById<View>(R.id.tv_btn).performClick()
        assertEquals("http://h/act", shadowOf(activity).nextStartedActivity.getStringExtra(WebPageActivity.EXTRA_URL))
        holders[4].itemView.findViewById<View>(R.id.tv_all).performClick()
        // The reward head's link comes back with &fr=1 added after its existing query.
        assertEquals("http://h/r?a=1&fr=1", shadowOf(activity).nextStartedActivity.getStringExtra(WebPageActivity.EXTRA_URL))
    }

    @Test
    fun titleBar_opensPersonalCentreAndMessageBox() {
        val title = HomeTitleView(activity)
        activity.setContentView(title)
        title.findViewById<View>(R.id.personalCenterBtn).performClick()
        assertEquals(DriverActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Sleeping 1100 ms puts more than a second between the two clicks.
        Thread.sleep(1100)
        title.findViewById<View>(R.id.msgCenterBtn).performClick()
        assertEquals(MsgBoxActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // After opening the message box, the red dot is INVISIBLE.
        assertEquals(View.INVISIBLE, title.findViewById<HomeMsgRedDotView>(R.id.msgTipsDotView).visibility)
    }
}
