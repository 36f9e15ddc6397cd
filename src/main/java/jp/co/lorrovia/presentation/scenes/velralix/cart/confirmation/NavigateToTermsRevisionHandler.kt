/*
 * Moves from the cart confirmation screen to the terms-revision screen, passing along the revision
 * item that the user picked.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.presentation.scenes.navigateTo
import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionItem

internal class NavigateToTermsRevisionHandler(
        private val fragment: VelraLixCartConfirmationFragment) : (TermsRevisionItem) -> Unit {
    override fun invoke(item: TermsRevisionItem) {
        fragment.run {
            // The revision goes into the arguments bundle under the key TERMS_REVISION, so the
            // receiving screen has to read that same key.
            navigateTo(
                navController,
                R.id.velraLixCartConfirmationFragment,
                R.id.action_velraLixCartConfirmationFragment_to_velraLixTermsRevisionFragment,
                bundleOf("TERMS_REVISION" to item)
            )
        }
    }
}
