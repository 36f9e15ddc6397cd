/*
 * Tracks the camera permission dialog's don't-show-again flag and builds the settings dialog title
 * from string resources. The flag is delegated to SharedPreferences, while the title is held only
 * in memory. saveCameraSettingDialogTitle must run before loadCameraSettingDialogTitle returns
 * anything other than an empty string.
 */
package jp.bravovel.calbeza.util.component

import android.content.Context
import android.content.SharedPreferences

import logging.AppLogger

import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.extension.boolean

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CameraPermissionComponent : KoinComponent {
    private val permission: CameraPermission by inject()

    fun loadIsNotShowAgain(): Boolean {
        return permission.isNotShowAgain
    }

    fun saveIsNotShowAgain(isNotShowAgain: Boolean) {
        AppLogger.d("saveIsNotShowAgain: $isNotShowAgain", *emptyArray());
        permission.isNotShowAgain = isNotShowAgain;
    }

    /**
     * Resets through saveIsNotShowAgain, so the reset is logged like any other write.
     */
    fun initIsNotShowAgain() {
        saveIsNotShowAgain(false);
    }

    fun loadCameraSettingDialogTitle(): String {
        return permission.cameraSettingDialogTitle
    }

    /**
     * Inserts the app's label into the title template. If the label lookup or the formatting
     * throws, for example when the app has no label resource, the no-label template is stored
     * instead.
     */
    fun saveCameraSettingDialogTitle(appContext: Context) {
        try {
            val appLabel = appContext.getString(R.string.jp_bravovel_calbeza_permission_dialog_message_camera_setting_title).format(appContext.getString(appContext.applicationInfo.labelRes));
            this.permission.cameraSettingDialogTitle = appLabel;
        } catch (e: Exception) {
            val alternativeLabel = appContext.getString(R.string.jp_bravovel_calbeza_permission_dialog_message_camera_setting_title_no_label);
            this.permission.cameraSettingDialogTitle = alternativeLabel;
        }
    }

    class CameraPermission(sharedPreferences: SharedPreferences) {
        var isNotShowAgain: Boolean by sharedPreferences.boolean()
        var cameraSettingDialogTitle: String = ""
    }
}
