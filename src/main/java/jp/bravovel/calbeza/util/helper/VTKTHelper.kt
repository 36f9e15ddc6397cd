/*
 * Reads the VTKT cookie and opens the web-view activities that get, update or remove it. Removal
 * goes ahead only if LOLaHelper.clearAll succeeds. It then wipes saved preferences through the
 * component classes and starts RemoveVTKTWebViewActivity. On failure it only finishes the logout
 * navigation callback.
 */
package jp.bravovel.calbeza.util.helper

import android.app.Activity
import android.content.Intent

import logging.AppLogger

import jp.bravovel.calbeza.ui.web.GetVTKTWebViewActivity
import jp.bravovel.calbeza.ui.web.RemoveVTKTWebViewActivity
import jp.bravovel.calbeza.ui.web.UpdateVTKTWebViewActivity
import jp.bravovel.calbeza.util.component.AgreementComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.component.NotificationInfoComponent

object VTKTHelper {
    private const val KEY_VTKT = "VTKT"

    fun getVtkt(url: String?): String {
        return CookieHelper.getValue(url, KEY_VTKT)
    }

    /**
     * SINGLE_TOP reuses the activity when it is already on top instead of stacking another copy;
     * the update and remove launches use the same flag.
     */
    fun startGetVTKTWebViewActivity(activity: Activity) {
        val intent = Intent(activity, GetVTKTWebViewActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        activity.startActivity(intent)
    }

    fun startUpdateVTKTWebViewActivity(activity: Activity) {
        val intent = Intent(activity, UpdateVTKTWebViewActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        activity.startActivity(intent)
    }

    fun startRemoveVTKTWebViewActivity(activity: Activity) {
        if (!LOLaHelper.clearAll()) {
            // 失敗の場合
            LOLaHelper.logoutNavigationCallback?.onFinish()
            return
        }
        // 成功の場合はログアウト処理を始める
        clearSdkData()

        val intent = Intent(activity, RemoveVTKTWebViewActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        activity.startActivity(intent)
    }

    /**
     * Resets the stored values to their starting state. The QR-use flag becomes false and the next
     * agreement check date becomes Long.MIN_VALUE. The balance-hidden flag and point badge are
     * cleared, and the notification id is removed. The last balance becomes 0 and the last point
     * -99. The auto-charge check flag becomes true.
     */
    private fun clearSdkData() {
        AppLogger.d("WebViewClient clearSdkData")
        AgreementComponent().saveIsSuccessQrUseStart(false)
        AgreementComponent().saveNextAgreementCheckDate(Long.MIN_VALUE)
        HomeComponent().saveIsHideBalance(false)
        NotificationInfoComponent().clearNotificationId()
        HomeComponent().saveLastBalance(0)
        HomeComponent().saveLastPoint(-99 /*最後のポイントは必ず０以上だから、この数字を初期値とする*/)
        HomeComponent().saveIsShowPointBadge(false)
        HomeComponent().saveShouldCheckAutoCharge(true)
    }
}
