/*
 * Handles the outcome of microphone (RECORD_AUDIO) permission requests for four scenes, through
 * one lazily created shared instance. Granting calls the caller's onGranted and then dismisses
 * that scene's stored dialog. Denial dismisses the stored dialog, calls onDenied, shows a
 * scene-specific dialog, and keeps it in a weak per-scene map so the next grant or denial for that
 * scene can dismiss it. Both outcomes run their callback and dialog work inside
 * ThreadUtils.runOnUiThread. The four getOn* methods build the permission descriptors whose
 * getScene value selects the branch and the map key.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.foundation.permission.PermissionDialogTexts
import com.didi.sdk.foundation.permission.defaults.PermissionDefaults
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.ThreadUtils
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class RecordPermission : AbsPermission(), PermissionServiceProvider.RecordPermission {
    companion object {
        /**
         * These scene ids are the values returned by the descriptors' getScene and the keys of
         * _dialogs; handlePermissionDenied shows no dialog for any other value.
         */
        const val SCENE_START_OFF = 0
        const val SCENE_LISTENING_ORDER = 1
        // 行程录音
        const val SCENE_TRIP_RECORD = 2
        // JS 桥接
        const val SCENE_JS_CALL = 3

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * get the same object.
         */
        private val sInstance by lazy { RecordPermission() }
        @JvmStatic
        fun getInstance(): RecordPermission = sInstance


        /**
         * Looks up the reporter on every call and does nothing when it is null. In this class the
         * type is 4 for the grant/deny entry points, 6 for start-off, 7 for listening and 12 for
         * trip. The param is "0" for no dialog, "2" for dialog shown, "3" for cancel, "4" for
         * settings and "5" for the trip timeout.
         */
        fun trackRecordEvent(type: Int, param: String) {
            val service = RecordService.getInstance()
            val reporter = service.getEventReporter()
            reporter?.report(type, param)
        }
    }

    /**
     * Kept as one field so removeCallbacks in the trip dialog buttons can match the exact Runnable
     * that postDelayed queued; a new lambda would not be removed.
     */
    private val _tripDialogTimeoutTask = Runnable {
        trackRecordEvent(12, "5")
    }

    /**
     * Holds at most one dialog per scene id. The values are weak references, so get() may return
     * null once a dialog has been collected.
     */
    private val _dialogs = WeakHashMap<Int, WeakReference<DialogFragment>>()


    /**
     * Ignores both arguments and goes through the denial path with default callback and permission
     * objects, so the dialog shown here depends on the scene of
     * PermissionDefaults.defaultPermission().
     */
    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        handlePermissionDenied(
            activity,
            PermissionDefaults.defaultCallback(),
            PermissionDefaults.defaultPermission()
        )
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // Records the same type and param as handlePermissionDenied, so this event alone does not
        // tell a grant from a denial.
        trackRecordEvent(4, "1")
        // onGranted runs before any stored dialog for this scene is dismissed, the reverse of the
        // order in handlePermissionDenied.
        ThreadUtils.runOnUiThread {
            callback?.onGranted(permission)
            clearRelatedDialog(permission)
        }
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        trackRecordEvent(4, "1")
        ThreadUtils.runOnUiThread {
            // Dismissal runs before onDenied, so a dialog stored by an earlier call for this
            // scene is gone before the callback and before any new dialog is shown.
            clearRelatedDialog(permission)
            callback?.onDenied(permission)
            // Each branch yields the shown dialog or null, and only a non-null result is stored
            // below. The JS branch records no event.
            val dialog = when (permission.getScene()) {
                SCENE_START_OFF -> {
                    // also returns its receiver, so a shown dialog passes through unchanged; the
                    // Elvis run block runs only when the show method returned null, records "0"
                    // and yields null.
                    showStartOffInterceptDialog(activity, callback, permission)?.also {
                        trackRecordEvent(6, "2")
                        OmegaTracker.getInstance().trackEvent("kf_home_orderInErrCard_sw", mapOf("page" to "home"))
                    } ?: run {
                        trackRecordEvent(6, "0")
                        null
                    }
                }
                SCENE_LISTENING_ORDER -> {
                    val autoEndOffDialog = showAutoEndOffDialog(activity, callback, permission)
                    // Resets the online state after the show attempt, whether or not a dialog
                    // appeared.
                    OnlineStateService.getInstance().setOnlineState(OnlineStateServiceProvider.default())
                    autoEndOffDialog?.also {
                        //自动开听录音权限申请 -- 启动弹窗
                        trackRecordEvent(7, "2")
                    }?: run {
                        trackRecordEvent(7, "0")
                        null
                    }
                }
                SCENE_TRIP_RECORD -> {
                    showTripRecordDeniedDialog(activity, callback, permission)?.also {
                        //手动开启行程录音权限引导弹窗 -- 启动弹窗
                        trackRecordEvent(12, "2")

                        val service = RecordService.getInstance()
                        // The config arrives through a callback, so the timeout is scheduled only
                        // after that callback runs. It uses the duration from
                        // getMaxPermisDenyDuration.
                        service.getAudioRecordConfig { config ->
                            // The timeout task is posted only when a dialog was shown, once the record
                            // config is parsed; both dialog buttons remove it, so the timeout event
                            // fires only if the dialog is left unanswered for this duration.
                            val duration = config.getMaxPermisDenyDuration()
                            ThreadUtils.postDelayed(_tripDialogTimeoutTask, duration)
                        }
                    }?: run {
                        trackRecordEvent(12, "0")
                        null
                    }
                }
                SCENE_JS_CALL -> showJsCallTipsDialog(activity, callback, permission)
                else -> null
            }
            // Replaces any earlier entry for this scene, so only the latest dialog can be
            // dismissed by clearRelatedDialog.
            dialog?.run {
                _dialogs[permission.getScene()] = WeakReference(this)
            }
        }
    }

    /**
     * 线上开听的弹窗提示
     */
    private fun showStartOffInterceptDialog(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ): DialogFragment? {
        // Each show method clears the scene's stored dialog first; since handlePermissionDenied
        // already did so, this repeats without effect unless a dialog was stored in between.
        clearRelatedDialog(permission)
        // Cancel only records "3". Going to settings records "4" and then hands the activity,
        // permission and callback to goToSettingsPage.
        return showPermissionDialog(
            activity,
            PermissionDialogTexts.micTitle(),
            PermissionDialogTexts.startOffContent(),
            ResourceUtils.getString(R.string.cancel),
            {
                //线上开听的弹窗提示onClickNegative
                trackRecordEvent(6, "3")
            },
            ResourceUtils.getString(R.string.go_to_settings_page),
            {
                //线上开听的弹窗提示onClickPositive
                trackRecordEvent(6, "4")
                goToSettingsPage(activity, permission, callback)
            }
        )
    }

    /**
     * 自动开听录音权限申请
     */
    private fun showAutoEndOffDialog(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ): DialogFragment? {
        // The listening-order dialog differs from the start-off one only in its content text and
        // its event type, 7.
        clearRelatedDialog(permission)
        return showPermissionDialog(
            activity,
            PermissionDialogTexts.micTitle(),
            PermissionDialogTexts.autoEndContent(),
            ResourceUtils.getString(R.string.cancel),
            {
                //自动开听录音权限申请-onClickNegative
                trackRecordEvent(7, "3")
            },
            ResourceUtils.getString(R.string.go_to_settings_page),
            {
                //自动开听录音权限申请-onClickPositive
                trackRecordEvent(7, "4")
                goToSettingsPage(activity, permission, callback)
            }
        )
    }

    /**
     * 手动开启行程录音权限引导弹窗
     */
    private fun showTripRecordDeniedDialog(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ): DialogFragment? {
        clearRelatedDialog(permission)
        return showPermissionDialog(
            activity,
            PermissionDialogTexts.micTitle(),
            PermissionDialogTexts.tripContent(),
            ResourceUtils.getString(R.string.cancel),
            {
                //手动开启行程录音权限引导弹窗取消
                ApiLogger.getInstance()
                    .log("AudioRecordHelper -- > DenyFullRecordDlg --> cancel()")

                trackRecordEvent(12, "3")
                // Cancelling removes the pending timeout, so the "5" timeout event cannot follow
                // an answered dialog.
                ThreadUtils.removeCallbacks(_tripDialogTimeoutTask)
            },
            ResourceUtils.getString(R.string.go_to_settings_page),
            {
                //手动开启行程录音权限引导弹窗去设置
                ApiLogger.getInstance().log("AudioRecordHelper -- > DenyFullRecordDlg --> set()")
                trackRecordEvent(12, "4")
                // The timeout is removed before goToSettingsPage is called, so leaving for
                // settings does not count as unanswered.
                ThreadUtils.removeCallbacks(_tripDialogTimeoutTask)
                goToSettingsPage(activity, permission, callback)
            }
        )
    }

    /**
     * JS 桥接
     */
    private fun showJsCallTipsDialog(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ): DialogFragment? {
        clearRelatedDialog(permission)
        // Uses fixed string resources instead of PermissionDialogTexts and passes null as the
        // cancel handler, so cancel records nothing for this scene.
        return showPermissionDialog(
            activity,
            ResourceUtils.getString(R.string.kf_mic_permission_tips_dialog_title),
            ResourceUtils.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check),
            ResourceUtils.getString(R.string.cancel),
            null,
            ResourceUtils.getString(R.string.go_to_settings_page),
            {
                goToSettingsPage(activity, permission, callback)
            }
        )
    }

    /**
     * Removes the map entry before dismissing, so the entry is dropped even when the weak
     * reference is already empty. dismissAllowingStateLoss allows dismissal after the activity
     * state has been saved without throwing.
     */
    override fun clearRelatedDialog(permission: PermissionServiceProvider.Permission) {
        val dialog = _dialogs[permission.getScene()]
        dialog?.run {
            _dialogs.remove(permission.getScene())
            get()?.dismissAllowingStateLoss()
        }
    }

    /**
     * Each call builds a new descriptor object. All four builders share RECORD_AUDIO, request code
     * 4 and the same description. They differ only in scene, in isCompulsive, which is false only
     * for the JS call, and in checkOnPageStarted, which is false for start-off and listening.
     */
    override fun getOnStartOff(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): String {
                return Manifest.permission.RECORD_AUDIO
            }

            override fun getRequestCode(): Int {
                return 4
            }

            override fun getDesc(): String {
                return "麦克风"
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getScene(): Int {
                return SCENE_START_OFF
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<RecordPermission> {
                return RecordPermission::class.java
            }
        }
    }

    /**
     * Compulsive and not checked on page start, like start-off, but its scene leads the denial
     * path to reset the online state.
     */
    override fun getOnListeningOrder(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): String {
                return Manifest.permission.RECORD_AUDIO
            }

            override fun getRequestCode(): Int {
                return 4
            }

            override fun getDesc(): String {
                return "麦克风"
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getScene(): Int {
                return SCENE_LISTENING_ORDER
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<RecordPermission> {
                return RecordPermission::class.java
            }
        }
    }

    /**
     * The only compulsive descriptor with checkOnPageStarted set to true. Its scene turns on the
     * delayed timeout event after denial.
     */
    override fun getOnStartRecord(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): String {
                return Manifest.permission.RECORD_AUDIO
            }

            override fun getRequestCode(): Int {
                return 4
            }

            override fun getDesc(): String {
                return "麦克风"
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getScene(): Int {
                return SCENE_TRIP_RECORD
            }

            override fun checkOnPageStarted(): Boolean {
                return true
            }

            override fun getCheckerClz(): Class<RecordPermission> {
                return RecordPermission::class.java
            }
        }
    }

    /**
     * The only descriptor that returns false from isCompulsive.
     */
    override fun getOnJsCall(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): String {
                return Manifest.permission.RECORD_AUDIO
            }

            override fun getRequestCode(): Int {
                return 4
            }

            override fun getDesc(): String {
                return "麦克风"
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getScene(): Int {
                return SCENE_JS_CALL
            }

            override fun checkOnPageStarted(): Boolean {
                return true
            }

            override fun getCheckerClz(): Class<RecordPermission> {
                return RecordPermission::class.java
            }
        }
    }

    /**
     * Asks PermissionUtils about RECORD_AUDIO with the context from ContextProviderService, so it
     * needs no activity.
     */
    override fun checkSelfPermission(): Boolean {
        val context = ContextProviderService.getInstance().getContext()
        return PermissionUtils.checkPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        )
    }
}
