/*
 * Reports whether the device has a usable internet connection by checking the capabilities of
 * every network ConnectivityManager lists, not only the active one.
 */
package jp.bravovel.calbeza.util.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkHelper {
    fun isConnected(context: Context): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Networks whose capabilities come back null are dropped; if none remain, the result is
        // false.
        val nwCaps: List<NetworkCapabilities> = connManager.allNetworks
                .mapNotNull { network -> connManager.getNetworkCapabilities(network) }

        if (nwCaps.isEmpty()) return false

        // VALIDATED must hold alongside INTERNET, so a network that offers internet but has not
        // passed the system's connectivity check does not count.
        return nwCaps.any {
            it.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        }
    }

    @Suppress("Unused")
    private fun getConnectType(connManager: ConnectivityManager): String {
        // Maps the active network to a label by its first matching transport, tested in the order
        // below. A network with both Wi-Fi and VPN transports reports "Wifi", and no capabilities
        // for the active network gives "No".
        val networkCaps = connManager.getNetworkCapabilities(connManager.activeNetwork)
        if (networkCaps == null) return "No"

        return when {
            // wifi
            networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wifi"
            // mobile
            networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
            // ethernet
            networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Lan"
            // wifi aware
            networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> "WifiAware"
            // bluetooth
            networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
            // VPN
            networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            // その他
            else -> "UnKnown"
        }
    }
}
