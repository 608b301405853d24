/*
 * requestPermission either goes straight to the subclass's granted handler or shows the subclass's
 * description, launches the system request and routes the answer to the granted or denied handler.
 * goToSettingsPage opens the app's settings and, on return, reports the state to the callback
 * directly. Results arrive through one-shot launchers registered on the activity's
 * ActivityResultRegistry under keys built from the permission's request code; each launcher
 * unregisters itself on its first result. The open description dialog is held weakly and closed
 * when the answer comes or a new description is shown.
 */
package com.didi.sdk.foundation.permission.model

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionUtils
import java.lang.ref.WeakReference

/**
 * Base of the permission checkers: requests a runtime permission, shows why while the system asks,
 * and hands the answer to the checker's granted or denied handler.
 */
abstract class AbsPermission {

    /** The request description shown while the system asks; the answer dismisses it. */
    private var permissionDialog: WeakReference<DialogFragment>? = null

    /**
     * A subclass that shows its description through showPermissionRequestDesc here gets it closed
     * when the answer comes; the base shows nothing.
     */
    open fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
    }

    abstract fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    )

    abstract fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    )

    open fun clearRelatedDialog(permission: PermissionServiceProvider.Permission) {
    }

    /** A checker that knows its permission answers whether it is granted; the base knows none. */
    open fun checkSelfPermission(): Boolean = false

    /**
     * Asks for permission.getString() under a key made of its request code; a permission already
     * granted goes straight to the granted handler.
     */
    fun requestPermission(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        // checkSelfPermission is asked first, so a subclass returning true skips the system check.
        if (checkSelfPermission() || PermissionUtils.checkPermission(activity, permission.getString())) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        // Shown before launching, so the description is on screen while the system asks.
        performShowPermissionRequestDesc(activity, permission)
        // Request code 3, for example, gives the key "kf_permission_3".
        launch(activity, "kf_permission_" + permission.getRequestCode(),
            ActivityResultContracts.RequestPermission(), permission.getString()) { granted ->
            dismissPermissionDialog(activity)
            // By now the description is closed, so a handler can show its own dialog without the
            // description on top.
            if (granted) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                handlePermissionDenied(activity, callback, permission)
            }
        }
    }

    /** Opens the app's system settings page; on return the callback hears the permission's state. */
    fun goToSettingsPage(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        // The package: URI opens this app's own details page in system settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        // A different key prefix from requestPermission's, so both launchers for one request code
        // can be registered side by side.
        launch(activity, "kf_permission_settings_" + permission.getRequestCode(),
            ActivityResultContracts.StartActivityForResult(), intent) {
            // The settings result code says nothing about the permission, so its state is checked
            // again; the callback is told directly and the subclass handlers are not called.
            if (PermissionUtils.checkPermission(activity, permission.getString())) {
                callback?.onGranted(permission)
            } else {
                callback?.onDenied(permission)
            }
        }
    }

    /**
     * Uses the register overload without a LifecycleOwner, so no lifecycle rule restricts when it
     * is called and the caller must unregister; here the result callback does so on the first
     * result.
     */
    private fun <I, O> launch(
        activity: FragmentActivity,
        key: String,
        contract: ActivityResultContract<I, O>,
        input: I,
        onResult: (O) -> Unit
    ) {
        // Declared before assignment so the result callback can reach the launcher it belongs to.
        var launcher: ActivityResultLauncher<I>? = null
        launcher = activity.activityResultRegistry.register(key, contract) { result ->
            launcher?.unregister()
            // The key is freed before onResult runs.
            onResult(result)
        }
        launcher.launch(input)
    }

    /** Shows a two-button dialog; returns it, or null when there is no Activity to show it on. */
    fun showPermissionDialog(
        activity: FragmentActivity,
        title: String?,
        message: String?,
        cancelText: String?,
        cancelAction: Runnable? = null,
        confirmText: String?,
        confirmAction: Runnable?
    ): DialogFragment? {
        // Confirm is added before cancel and is the highlighted button.
        val info = DialogInfo.Builder()
            .setTitle(title)
            .setMessage(message)
            .setStyle(DialogInfo.STYLE_NOTICE)
            .addButton(button(DialogServiceProvider.BUTTON_TYPE_CONFIRM, confirmText, true))
            .addButton(button(DialogServiceProvider.BUTTON_TYPE_CANCEL, cancelText, false))
            .build()
        // Any button type other than confirm, not just cancel, runs cancelAction; a null action is
        // skipped.
        return DialogService.getInstance().showDialog(activity, info) { buttonType, _, _ ->
            if (buttonType == DialogServiceProvider.BUTTON_TYPE_CONFIRM) confirmAction?.run() else cancelAction?.run()
        }
    }

    /**
     * The same dialog under other parameter names: negative maps to cancel and positive to
     * confirm.
     */
    fun showDialog(
        activity: FragmentActivity,
        title: String?,
        message: String?,
        negativeText: String?,
        negativeRunnable: Runnable? = null,
        positiveText: String?,
        positiveRunnable: Runnable?
    ): DialogFragment? =
        showPermissionDialog(activity, title, message, negativeText, negativeRunnable, positiveText, positiveRunnable)

    /** Shows why the permission is asked, without buttons, until the answer comes. */
    fun showPermissionRequestDesc(activity: FragmentActivity, title: String?, content: String?): DialogFragment? {
        // Closes any earlier description first, so the field tracks at most one.
        dismissPermissionDialog(activity)
        val info = DialogInfo.Builder().setTitle(title).setMessage(content).setStyle(DialogInfo.STYLE_NOTICE).build()
        // Has no button listener; dismissPermissionDialog closes it once the answer arrives.
        val dialog = DialogService.getInstance().showDialog(activity, info, null as DialogServiceProvider.OnButtonClickListener?)
        // Held weakly so a dialog destroyed elsewhere is not kept alive; a null result clears the
        // field.
        permissionDialog = dialog?.let { WeakReference(it) }
        return dialog
    }

    /**
     * Same as showPermissionRequestDesc, and tracked the same way.
     */
    fun showPermissionDesc(activity: FragmentActivity, title: String?, content: String?): DialogFragment? =
        showPermissionRequestDesc(activity, title, content)

    fun dismissPermissionDialog(activity: FragmentActivity) {
        // dismissAllowingStateLoss lets this run after the activity has saved its state, as when
        // the system's answer arrives.
        permissionDialog?.get()?.dismissAllowingStateLoss()
        permissionDialog = null
    }

    private fun button(type: Int, text: String?, highlighted: Boolean) =
        DialogInfo.DialogButtonInfo.Builder().setButtonType(type).setTitle(text).setHighlighted(highlighted).build()
}
