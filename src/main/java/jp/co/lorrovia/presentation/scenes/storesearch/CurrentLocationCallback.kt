/*
 * Routes a one-shot current-location result: a non-null location is handled directly, while null
 * falls back to the view model's single-update location request.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.location.Location

/**
 * 現在位置取得のコールバック。
 */
internal class CurrentLocationCallback(private val viewModel: StoreSearchViewModel2) :
    ((Location?) -> Unit) {
    override fun invoke(location: Location?) {
        if (location != null) {
            viewModel.handleLocation(location)
        } else {
            viewModel.startLocationUpdates()
        }
    }
}
