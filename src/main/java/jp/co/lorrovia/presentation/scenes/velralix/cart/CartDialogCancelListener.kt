/*
 * Logs a screen_view analytics event through the cart fragment when a dialog is cancelled, with
 * parameters from CartScreenNameAnalytics.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.content.DialogInterface
import com.google.firebase.analytics.FirebaseAnalytics

class CartDialogCancelListener(
    val fragment: VelraLixCartFragment
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW, { CartScreenNameAnalytics(this) })
    }
}
