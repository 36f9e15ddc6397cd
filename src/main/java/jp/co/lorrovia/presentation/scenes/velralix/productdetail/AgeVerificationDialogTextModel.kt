/*
 * Maps an age-verification state to the title and message string resources for the dialog layout,
 * and computes both once at construction.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import androidx.annotation.StringRes
import jp.co.lorrovia.android.R

class AgeVerificationDialogTextModel(state: AgeVerificationDialogFragment.AgeVerificationState) {

    /**
     * Both fields hold resource ids rather than text, so a Context is still needed to turn them
     * into strings.
     */
    @StringRes val titleResId: Int
    @StringRes val messageResId: Int

    init {
        // Both when expressions cover all four states without an else branch, so adding a state to
        // the enum stops compilation until both mappings handle it.
        titleResId = when(state) {
            AgeVerificationDialogFragment.AgeVerificationState.Unverified -> R.string.click_and_collect_product_birthday_confirmation
            AgeVerificationDialogFragment.AgeVerificationState.Verified -> R.string.click_and_collect_product_registered_birthday
            AgeVerificationDialogFragment.AgeVerificationState.LOCK -> R.string.click_and_collect_product_lock_confirmation
            AgeVerificationDialogFragment.AgeVerificationState.LIQUOR -> R.string.click_and_collect_product_liquor_age_confirmation
        }

        messageResId = when(state) {
            AgeVerificationDialogFragment.AgeVerificationState.Unverified -> R.string.click_and_collect_product_clear_notice
            AgeVerificationDialogFragment.AgeVerificationState.Verified -> R.string.click_and_collect_product_receive_notice
            AgeVerificationDialogFragment.AgeVerificationState.LOCK -> R.string.click_and_collect_product_lock_notice
            AgeVerificationDialogFragment.AgeVerificationState.LIQUOR -> R.string.click_and_collect_product_liquor_age_notice
        }
    }
}
