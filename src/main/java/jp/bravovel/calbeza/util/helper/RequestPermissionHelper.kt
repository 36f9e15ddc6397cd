/*
 * Checks and requests the CAMERA runtime permission from an Activity or a Fragment, and decides
 * whether a settings dialog should be shown. Each request uses request code 2 and at once stores a
 * flag through CameraPermissionComponent. The dialog check later reads that flag.
 */
package jp.bravovel.calbeza.util.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import jp.bravovel.calbeza.util.component.CameraPermissionComponent
import annotations.PermissionRequirement

object RequestPermissionHelper {

    /**
     * カメラ権限チェック
     */
    @PermissionRequirement
    fun checkSelfCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    @PermissionRequirement
    fun requestCameraPermissions(activity: Activity) {
        // The result arrives in onRequestPermissionsResult with request code 2, and the flag is
        // saved before the user answers.
        activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
        CameraPermissionComponent().saveIsNotShowAgain(true)
    }

    @PermissionRequirement
    fun requestCameraPermissions(fragment: Fragment) {
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
        CameraPermissionComponent().saveIsNotShowAgain(true)
    }

    @PermissionRequirement
    fun shouldShowCameraSettingDialog(activity: Activity): Boolean {
        var isShowDialog: Boolean =
            activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        // When the flag is stored, the rationale answer is flipped: false gives true and true
        // gives false. When the flag is not stored, the rationale answer is returned as is.
        if (CameraPermissionComponent().loadIsNotShowAgain()) isShowDialog = !isShowDialog
        return isShowDialog
    }

    @PermissionRequirement
    fun shouldShowCameraSettingDialog(fragment: Fragment): Boolean {
        var isShowDialog: Boolean =
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        if (CameraPermissionComponent().loadIsNotShowAgain()) isShowDialog = !isShowDialog
        return isShowDialog
    }
}
