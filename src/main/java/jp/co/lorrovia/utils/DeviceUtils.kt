package jp.co.lorrovia.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 端末の状態(通信・画面幅・FeliCa)を判定するクラス
 */
class DeviceUtils {
    companion object DeviceInfo {
        /**
         * 2023年7月1日 0時(JST)を過ぎているか
         */
        fun isCutoffReached(): Boolean = DeviceUtils2.isCutoffReached()

        @get:JvmName("cutoffReached")
        val isCutoffReached: Boolean
            get() = DeviceUtils2.isCutoffReached()

        /**
         * FeliCa Pluginがインストールされているか
         */
        fun isFelicaPluginInstalled(context: Context): Boolean =
            DeviceUtils2.isFelicaPluginInstalled(context)

        /**
         * インターネットに接続できるネットワークがあるか
         */
        fun isNetworkConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val network = manager.activeNetwork
            if (network != null) {
                val capabilities = manager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            }
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }

        fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

        fun isConnected(context: Context): Boolean = isNetworkConnected(context)

        fun isConnectedToNetwork(context: Context): Boolean = isNetworkConnected(context)

        /**
         * WebViewなど通信を伴う画面を開けるか(通信できない場合は false)
         */
        fun isAvailable(context: Context): Boolean = isNetworkConnected(context)

        fun isSupported(context: Context): Boolean = isNetworkConnected(context)

        fun isDeviceSupported(context: Context): Boolean = isNetworkConnected(context)

        /**
         * 最小画面幅が 600dp 以上の場合はタブレットとみなす
         */
        fun isTablet(context: Context): Boolean =
            context.resources.configuration.smallestScreenWidthDp >= 600

        /**
         * 下に戻れる画面がある場合はツールバーに戻るボタンを出す
         */
        fun isNeedAppDisplayHome(activity: Activity): Boolean = !activity.isTaskRoot
    }
}
