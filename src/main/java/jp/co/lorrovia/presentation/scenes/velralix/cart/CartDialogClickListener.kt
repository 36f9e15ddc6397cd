/*
 * Logs a screen_view analytics event through the cart fragment on any dialog button click; the
 * which argument is ignored, so every button logs alike.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.content.DialogInterface
import com.google.firebase.analytics.FirebaseAnalytics

class CartDialogClickListener(
    val fragment: VelraLixCartFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW, { CartScreenNameAnalytics(this) })
    }
}
