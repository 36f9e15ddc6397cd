/*
 * Opens the terms revision screen from home. It follows the home-to-terms-revision navigation
 * action and puts the TermsRevisionItem in the bundle under the key "TERMS_REVISION", so the
 * receiving screen reads it under that same key.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.navigateTo
import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionItem

internal class OpenTermsRevisionAction(private val fragment: HomeFragment) : (TermsRevisionItem) -> Unit {
    override fun invoke(item: TermsRevisionItem) {
        fragment.navigateTo(
            fragment.navController,
            destinationId = R.id.homeFragment,
            actionId = R.id.action_homeFragment_to_termsRevisionActivity,
            args = bundleOf(
                "TERMS_REVISION" to item
            )
        )
    }
}
