/*
 * Handles the positive button of the age verification dialog: each click sends a fragment result
 * under requestKey, so whatever listens on that key learns which choice was made.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.firebase.analytics.FirebaseAnalytics

class AgeVerificationButtonListener(
    private val target: AgeVerificationDialogFragment,
    private val requestKey: String,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // 0: register without verification; any other type: plain OK
        when (type) {
            0 -> {
                // Logged before the result is sent, so the yes-link tap is recorded for this path
                // only.
                target.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, AgeDobLinkYesEvent)
                target.setFragmentResult(requestKey, bundleOf("UN_VERIFIED_RESULT_REGISTER" to true))
            }
            else -> {
                target.setFragmentResult(requestKey, bundleOf("RESULT_OK" to true))
            }
        }
    }
}
