/*
 * Supplies camera-permission descriptors for three scenes (photo taking inside H5 pages, face
 * verification and code scanning) and handles what happens after a grant or a denial. Callers get
 * the shared instance through get() and call one of the scene getters. Each getter returns a new
 * Permission object that names CAMERA, points back to this class as its checker and uses request
 * code 3. The overridden AbsPermission hooks work as follows: the pre-request description step
 * reports a grant straight away, the grant hook forwards to the callback, and the deny hook shows
 * a dialog with two actions, one reporting the denial and one requesting again.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.defaults.PermissionDefaults
import com.didi.sdk.foundation.tools.ResourceUtils

/*
* 该类仅负责 相机权限的发生前 前置询问 和 申请
* */
internal class CameraPermission : AbsPermission(),
    PermissionServiceProvider.CameraPermission {

    /**
     * Scene codes that the descriptors below return from getScene(); callers tell the scenes apart
     * by these values, not by request code.
     */
    companion object {
        // 使用场景 0表示 H5中拍照使用 1表示人脸识别 2表示扫码
        const val SCENE_H5_TAKE_PIC: Int = 0
        const val SCENE_FACE_VERITY: Int = 1
        const val SCENE_SCAN_CODE: Int = 2

        // lazy 默认调用线程安全模式 SynchronizedLazyImpl
        private val instance: CameraPermission by lazy { CameraPermission() }

        /**
         * Returns the lazily built instance: the first call constructs it and later calls return
         * that same object.
         */
        @JvmStatic fun get(): CameraPermission {
            return instance
        }
    }

    /**
     * Each call builds a new descriptor object. It matches the H5 and scan descriptors except that
     * its scene is 1 and checkOnPageStarted is false.
     */
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {

            return object : PermissionServiceProvider.Permission {
                override fun getString(): String {
                    return android.Manifest.permission.CAMERA
                }

                override fun getDesc(): String {
                    return "相机"
                }

                override fun getScene(): Int {
                    return SCENE_FACE_VERITY
                }

                override fun isCompulsive(): Boolean {
                    return false
                }

                override fun getCheckerClz(): Class<CameraPermission> {
                    return CameraPermission::class.java
                }

                /**
                 * Only the face-verify descriptor returns false here; the H5 and scan descriptors
                 * return true.
                 */
                override fun checkOnPageStarted(): Boolean {
                    return false
                }

                /**
                 * All three scene descriptors share request code 3, so a result carrying code 3
                 * cannot by itself identify the scene.
                 */
                override fun getRequestCode(): Int {
                    return 3
                }

            }
        }

    /**
     * Descriptor for taking photos inside H5 pages: scene 0, checked when the page starts and not
     * compulsive.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
            return object : PermissionServiceProvider.Permission {
                override fun getString(): String {
                    return android.Manifest.permission.CAMERA
                }

                override fun getDesc(): String {
                    return "相机"
                }

                override fun getScene(): Int {
                    return SCENE_H5_TAKE_PIC
                }

                override fun isCompulsive(): Boolean {
                    return false
                }

                override fun getCheckerClz(): Class<CameraPermission> {
                    return CameraPermission::class.java
                }

                override fun checkOnPageStarted(): Boolean {
                    return true
                }

                override fun getRequestCode(): Int {
                    return 3
                }

            }
        }

    /**
     * Descriptor for code scanning: scene 2, and otherwise identical to the H5 descriptor.
     */
    override fun getOnScanCode(): PermissionServiceProvider.Permission {
            return object : PermissionServiceProvider.Permission {
                override fun getString(): String {
                    return android.Manifest.permission.CAMERA
                }

                override fun getDesc(): String {
                    return "相机"
                }

                override fun getScene(): Int {
                    return SCENE_SCAN_CODE
                }

                override fun isCompulsive(): Boolean {
                    return false
                }

                override fun getCheckerClz(): Class<CameraPermission> {
                    return CameraPermission::class.java
                }

                override fun checkOnPageStarted(): Boolean {
                    return true
                }

                override fun getRequestCode(): Int {
                    return 3
                }

            }
        }


    /**
     * Shows no description. The permission argument is not used; the method calls
     * handlePermissionGranted with the default callback and default permission, so that callback's
     * onGranted runs at once.
     */
    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        handlePermissionGranted(activity, PermissionDefaults.defaultCallback(),
            PermissionDefaults.defaultPermission())
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // With a null callback nothing is reported.
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // Builds the dialog from the default title and message. The not_open action calls onDenied
        // for this permission, and the go_open action calls requestPermission again with the same
        // activity, permission and callback.
        showPermissionDialog(
            activity,
            PermissionDefaults.defaultTitle(),
            PermissionDefaults.defaultMessage(),
            ResourceUtils.getString(R.string.not_open),
            Runnable { callback?.onDenied(permission) },
            ResourceUtils.getString(R.string.go_open),
            Runnable { requestPermission(activity, permission, callback) })
    }

}
