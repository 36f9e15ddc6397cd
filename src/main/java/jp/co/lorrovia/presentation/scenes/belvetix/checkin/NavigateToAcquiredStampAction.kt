/*
 * Navigates to the acquired-stamp screen, passing the BelveTixStore under BUNDLE_GET_STAMP_VALUES.
 * If the fragment has no view, nothing happens.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import app.analytics.BelveTixStore

internal class NavigateToAcquiredStampAction(private val fragment: BelveTixCheckInStoreFragment) : (BelveTixStore) -> Unit {
    override fun invoke(getStampValues: BelveTixStore) {
        fragment.view?.let { Navigation.findNavController(it) }?.navigate(
            R.id.action_belveTixCheckInStoreFragment_to_belveTixAcquiredStampFragment,
            bundleOf("BUNDLE_GET_STAMP_VALUES" to getStampValues)
        )
    }
}
