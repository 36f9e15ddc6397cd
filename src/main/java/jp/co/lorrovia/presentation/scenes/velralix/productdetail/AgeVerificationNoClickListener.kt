/*
 * Logs a select-content analytics event for the dialog's negative button and sends no fragment
 * result, so nothing else reacts.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.content.DialogInterface
import com.google.firebase.analytics.FirebaseAnalytics

class AgeVerificationNoClickListener(
    private val target: AgeVerificationDialogFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        target.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, AgeDobLinkNoEvent)
    }
}
