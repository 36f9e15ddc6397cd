/*
 * Fetches a flyer coupon by code on the IO dispatcher and posts at most one outcome to the view
 * model's events: the exception, a not-found or expired message, or the coupon.
 */
package jp.co.lorrovia.presentation.scenes

import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.presentation.customscheme.availableFlg
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlyerCouponLookup(
    private val viewModel: MainActivityViewModel,
    private val couponCode: String
) {

    suspend fun lookup() {
        val coupon: FlyerCouponItem? = try {
            withContext(Dispatchers.IO) {
                viewModel.couponModel.fetchFlyerCouponById(couponCode)
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled lookup stops instead of being posted as an error.
            throw e
        } catch (e: Exception) {
            viewModel.exceptionEvents.value = Event(e)
            return
        }

        when {
            coupon == null ->
                viewModel.messageEvents.value = Event("not_found")

            // Reached only for a non-null coupon; an unavailable one gets the expired message.
            coupon.availableFlg ->
                viewModel.couponEvents.value = Event(coupon)

            else ->
                viewModel.messageEvents.value = Event("expired")
        }
    }
}
