/*
 * Handles the issue action on the point special coupon detail screen. It logs a select-content
 * event with the coupon title, then shows the confirm dialog for the given UI model.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

internal class PointSpecialIssueDialogLambda(
    private val fragment: PointSpecialCouponDetailFragment
) : (PointSpecialCouponDetailUiModel) -> Unit {
    override fun invoke(model: PointSpecialCouponDetailUiModel) {
        // A missing coupon logs an empty title.
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            SpecialOtameshiBcdButtonLogger(
                (fragment.coupon?.title ?: "")
            )
        )

        val dialog = PointSpecialCouponConfirmDialog().apply {
            // The dialog receives the notice's visibility value under DISCOUNT, the whole UI
            // model, and REQUEST_ISSUE as its request key.
            arguments = bundleOf(
                "DISCOUNT" to model.notice.visibility,
                "UI_MODEL" to model,
                "ARG_REQUEST_KEY" to "REQUEST_ISSUE"
            )
        }
        dialog.show(fragment.childFragmentManager, "issue")
    }
}
