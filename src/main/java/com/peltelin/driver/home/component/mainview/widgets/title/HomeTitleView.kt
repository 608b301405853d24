/*
 * Home-page header bar that inflates its own layout into itself and sends taps on its two buttons
 * through one onClick. The personal-center button logs a track event and opens DriverActivity. The
 * message-center button logs an event, opens the message box and hides the red-dot view.
 */
package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.msg.HomeMsgRedDotView
import com.peltelin.driver.home.main.DriverActivity
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.util.DriverTrack

class HomeTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver {

    init {
        // The top padding equals the status-bar height, so the content starts below the status bar
        // while the background still fills the area behind it.
        setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0)
        setBackgroundResource(R.drawable.shape_bg_home_page_header)
        LayoutInflater.from(context).inflate(R.layout.layout_home_title_view, this, true)

        findViewById<NetImageView>(R.id.personalCenterBtn).setOnClickListener(this)
        findViewById<NetImageView>(R.id.msgCenterBtn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // Clicks that follow the previous one too quickly are ignored
        val targetId = v?.id?.takeIf {
            // A too-fast click, or a null view, makes targetId null, which matches no branch and
            // so does nothing.
            !DoubleClickUtil.isFastDoubleClick()
        }

        when (targetId) {
            com.peltelin.huanghexing.driver.R.id.personalCenterBtn -> {
                DriverTrack.onPersonalCenterClick()
                context.startActivity(Intent(context, DriverActivity::class.java))
            }
            com.peltelin.huanghexing.driver.R.id.msgCenterBtn -> {
                DriverTrack.onMsgCenterClick()
                MsgBoxActivity.start(context)
                // INVISIBLE keeps the dot's layout space, so the other views do not shift.
                findViewById<HomeMsgRedDotView>(R.id.msgTipsDotView).visibility = View.INVISIBLE
            }
        }
    }

}
