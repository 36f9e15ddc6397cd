/*
 * Handles a list of my-box items by logging a select_content event with coupon barcode parameters.
 * It then navigates from the my-box top screen to the batch barcode screen, passing the items in
 * the bundle.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

internal class BatchBarcodeNavigationLambda(private val outer: MyBoxTopFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-list value throws here.
        val items = p1 as List<*>

        outer.sendFirebaseAnalyticsEvent("select_content", CouponBcdAnalyticsLambda)
        val navController = outer.view?.let { Navigation.findNavController(it) }
        // The items are copied into an ArrayList so that the bundle can hold them as a
        // serializable list under MY_BOX_ITEMS.
        outer.navigateTo(
            navController,
            R.id.myBoxTopFragment,
            R.id.action_myBoxTopFragment_to_batchDisplayBarcodeFragment,
            bundleOf("MY_BOX_ITEMS" to ArrayList(items))
        )
    }
}
