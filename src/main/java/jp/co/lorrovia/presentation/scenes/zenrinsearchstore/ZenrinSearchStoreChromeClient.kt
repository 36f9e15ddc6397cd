/*
 * Connects the web page's load progress and geolocation requests to the fragment. Progress values
 * go straight to the fragment's progress bar. A geolocation prompt is answered at once in two
 * cases: it is denied when location services are off, and the settings dialog is offered, or it is
 * allowed when fine permission is already held. Otherwise the prompt waits on the fragment's
 * permission launcher.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.dialog2.LocationSettingDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.hasFineLocationPermission
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixLocationHelper
import jp.co.evtevan.jetpack.ui.widget.LDIWebView

class ZenrinSearchStoreChromeClient(
    private val fragment: ZenrinSearchStoreFragment,
    private val webView: LDIWebView
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        fragment.binding.progressBar.progress = newProgress
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        val activity = fragment.activity ?: return
        // Stored before any branch, so on every path the fragment holds the origin and callback of
        // the current prompt.
        fragment.origin = origin
        fragment.geolocationCallback = callback
        if (!BelveTixLocationHelper.isLocationEnabled(webView.context)) {
            // The last argument, false, means the answer is not retained, so the page can ask
            // again once location is turned on.
            callback.invoke(origin, false, false)
            LocationSettingDialogFragment.showLocationSettings(
                activity,
                fragment.getString(R.string.click_and_collect_search_store_location_service_request_title),
                fragment.getString(R.string.click_and_collect_search_store_location_service_request_message),
                activity::startActivity
            )
        } else if (activity.hasFineLocationPermission()) {
            callback.invoke(origin, true, false)
        } else {
            // The callback is left unanswered here and waits in fragment.geolocationCallback,
            // together with fragment.origin, until the permission request completes.
            fragment.permissionLauncher.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
        }
    }
}
