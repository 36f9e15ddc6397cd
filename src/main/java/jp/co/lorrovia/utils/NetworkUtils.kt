package jp.co.lorrovia.utils

import android.content.Context

/**
 * 通信状態を判定するユーティリティ
 */
object NetworkUtils {
    /**
     * インターネットに接続できるネットワークがあるか
     */
    fun isOnline(context: Context): Boolean = DeviceUtils.isNetworkConnected(context)
}
