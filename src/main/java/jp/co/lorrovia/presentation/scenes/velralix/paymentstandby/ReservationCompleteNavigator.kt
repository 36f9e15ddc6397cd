/*
 * Ends the payment standby activity. When its launch intent carries the purchase info extra, it
 * logs a Firebase purchase event and opens VelraLixActivity on the reservation-complete fragment
 * with that info as arguments. The Unit parameter is ignored, so it fits any (Unit) -> Unit
 * callback.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import androidx.core.content.IntentCompat
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPurchaseInfo
import jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete.VelraLixReservationCompleteFragment

class ReservationCompleteNavigator(private val activity: VelraLixPaymentStandbyActivity) :
        (Unit) -> Unit {

        override fun invoke(unit: Unit) {
            activity.run {
                // finish() runs before any check, so the activity closes even when the intent or
                // extra is missing, and then no other screen is opened.
                finish()
                val intent = activity.intent
                if (intent != null) {
                    // Returns null when the key is absent, which skips both logging and
                    // navigation.
                    val purchaseInfo = IntentCompat.getParcelableExtra(
                        intent,
                        "BUNDLE_PARAM_PURCHASE_INFO",
                        VelraLixCartConfirmationPurchaseInfo::class.java
                    )
                    if (purchaseInfo != null) {
                        // The purchase event is logged before the new screen starts, and both use
                        // the same purchaseInfo read from the intent.
                        logEvent(FirebaseAnalytics.Event.PURCHASE, PurchaseAnalyticsParams(purchaseInfo, activity))
                        startActivity(
                            VelraLixActivity.createIntent(
                                this,
                                R.id.velraLixReservationCompleteFragment
                            )
                                .putExtras(
                                    VelraLixReservationCompleteFragment.createArguments(
                                        purchaseInfo
                                    )
                                )
                        )
                    }
                }
            }
        }
    }
