/*
 * Logs a select-content event that records whether adding was requested. It then opens
 * MainActivity with a custom-scheme coupon URI and finishes the current activity.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.content.Intent
import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.MainActivity

class CouponNavigationHandler(private val fragment: MyBoxTopFragment) : (Boolean) -> Unit {
    override fun invoke(withAdding: Boolean) {
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, AddCouponAnalyticsLambda(withAdding))
        val activity = fragment.requireActivity()
        val intent = Intent(activity, MainActivity::class.java)
        intent.data = Uri.Builder().scheme("lawson").authority("coupon").build()
        activity.startActivity(intent)
        // Finishing after the launch takes this screen off the back stack; requireActivity throws
        // if the fragment is already detached.
        fragment.requireActivity().finish()
    }
}
