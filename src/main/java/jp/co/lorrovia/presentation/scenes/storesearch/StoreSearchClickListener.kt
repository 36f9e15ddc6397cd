/*
 * Handles one of two buttons, chosen by action. An action of 0 starts a search with all-null
 * conditions, an empty string and true. Any other value logs a my-location analytics event, asks
 * for location permissions when fine location is not held, and then requests the current location.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.Manifest
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.extensions.hasFineLocationPermission
import store.search.StoreSearchConditionsImpl

class StoreSearchClickListener(val fragment: StoreSearchFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                fragment.getViewModel().search(StoreSearchConditionsImpl(null, null, null, null, null, "", true))
            }
            else -> {
                fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT) {
                    MyLocationAnalyticsAction(this)
                }

                // 権限関連
                if (!fragment.requireContext().hasFineLocationPermission()) {
                    // launch returns at once, so requestCurrentLocation below runs before the user
                    // answers the permission dialog; the user's answer arrives later through the
                    // launcher's callback.
                    fragment.permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
                // ユーザー位置情報の取得
                fragment.getMapViewModel().requestCurrentLocation()
                fragment.getMapViewModel().userLocation.toString()
            }
        }
    }
}
