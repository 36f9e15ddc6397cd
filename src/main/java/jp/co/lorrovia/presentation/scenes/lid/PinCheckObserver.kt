/*
 * Reacts to a PIN check result for a RegisterTwoStepVerificationFragment. On success it sends an
 * Adjust event and Firebase events, then shows a completion dialog whose clicks go to
 * DialogClickListener with type 3. On failure it shows the failure message.
 */
package jp.co.lorrovia.presentation.scenes.lid

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jp.co.lorrovia.android.R

/**
 * Implements the function type (PinCheckResult) -> Unit, so an instance can be passed wherever a
 * lambda taking that result is expected.
 */
internal class PinCheckObserver(
    private val fragment: RegisterTwoStepVerificationFragment
) : (RegisterViewModel.PinCheckResult) -> Unit {
    override fun invoke(pinCheck: RegisterViewModel.PinCheckResult) {
        when (pinCheck) {
            is RegisterViewModel.PinCheckResult.PinCheckSuccess -> {
                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                fragment.logFirebaseEventWithBuilder("sign_up")
                val message = fragment.getString(R.string.register_registration_complete_dialog_message)
                fragment.showMessageDialog(
                    "",
                    message,
                    DialogClickListener(fragment, 3)
                )
                // Logged right after the dialog is requested, as a screen view for it.
                fragment.logFirebaseEvent("screen_view", "screen_name", "dialog_LIDcomplete")
            }
            is RegisterViewModel.PinCheckResult.PinCheckFailure -> fragment.showMessageDialog(
                "",
                pinCheck.message.orEmpty()
            )
        }
    }
}
