/*
 * Handles two kinds of activity result, chosen by action. With 0, the result is the location
 * permission grant map; with any other value, it is a StoreSearchConditions to search with. With
 * fine permission, location is requested when location services are on. With coarse-only
 * permission, a warning dialog is shown and then the same path is taken. With no permission, only
 * the warning is shown.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixLocationHelper
import store.search.StoreSearchConditions

class StoreSearchPermissionCallback(val fragment: StoreSearchFragment, val action: Int) :
    ActivityResultCallback<Any?> {

    @Suppress("LongMethod", "ComplexMethod", "NestedBlockDepth")
    override fun onActivityResult(result: Any?) {
        when (action) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissionMap = result as Map<String, Boolean>
                val fineLocationGranted = permissionMap.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
                if (fineLocationGranted) {
                    // 正確な位置情報が許可された場合
                    if (BelveTixLocationHelper.isLocationEnabled(fragment.requireContext())) {
                        // 位置情報サービスが有効な場合
                        fragment.getMapViewModel().requestCurrentLocation()
                        // needsLocation is cleared only after a location request is made, so every
                        // denied or services-off path leaves it unchanged.
                        fragment.getViewModel().needsLocation = false
                    } else {
                        // 位置情報サービスが無効な場合
                        fragment.showLauncherDialog(
                            fragment.getString(R.string.store_search_dialog_title_invalid_location),
                            fragment.getString(R.string.store_search_dialog_message_invalid_location),
                            null
                        )
                    }
                } else {
                    val coarseLocationGranted =
                        permissionMap.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
                    // For example, {FINE=false, COARSE=true} lands here: the warning that precise
                    // location is needed is shown, yet the location request still goes ahead if
                    // location services are on.
                    if (coarseLocationGranted) {
                        // おおよその位置情報のみ許可された場合
                        fragment.showLauncherDialogB(
                            fragment.getString(R.string.store_search_dialog_title_invalid_location_permission),
                            fragment.getString(R.string.store_search_dialog_message_invalid_fine_location_permission),
                            null
                        )
                        if (BelveTixLocationHelper.isLocationEnabled(fragment.requireContext())) {
                            // 位置情報サービスが有効な場合
                            fragment.getMapViewModel().requestCurrentLocation()
                            fragment.getViewModel().needsLocation = false
                        } else {
                            // 位置情報サービスが無効な場合
                            fragment.showLauncherDialog(
                                fragment.getString(R.string.store_search_dialog_title_invalid_location),
                                fragment.getString(R.string.store_search_dialog_message_invalid_location),
                                null
                            )
                        }
                    } else {
                        // 位置情報が許可されていない場合
                        fragment.showLauncherDialogB(
                            fragment.getString(R.string.store_search_dialog_title_invalid_location_permission),
                            fragment.getString(R.string.store_search_dialog_message_invalid_all_location_permission),
                            null
                        )
                    }
                }
            }
            else -> {
                // The nullable cast accepts null, and let then skips the search; a non-null result
                // of any other type throws ClassCastException.
                val searchCond = result as StoreSearchConditions?
                searchCond?.let {
                    fragment.getViewModel().search(searchCond)
                }
            }
        }
    }
}
