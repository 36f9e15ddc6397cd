/*
 * Moves from the stamp-selection screen to the acquired-stamp screen, passing the chosen
 * BelveTixStore as a serializable argument in the navigation bundle.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import android.os.Bundle
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import app.analytics.BelveTixStore

internal class NavigateToAcquiredStampLambda(
    private val fragment: BelveTixSelectStampFragment,
) : (BelveTixStore) -> Unit {
    override fun invoke(belveTixStore: BelveTixStore) {
        // If the fragment currently has no view, the safe calls skip navigation without any error
        // or feedback.
        fragment.view?.let { Navigation.findNavController(it) }?.navigate(
            R.id.action_belveTixSelectStampFragment_to_belveTixAcquiredStampFragment,
            Bundle().apply {
                // The receiving screen must read this same key, and BelveTixStore must be
                // Serializable.
                putSerializable("BUNDLE_GET_STAMP_VALUES", belveTixStore)
            })
    }
}
