/*
 * Logs the otameshi_top_messaging screen event each time it is invoked; the incoming Event2 is not
 * read.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.presentation.scenes.logScreenEvent
import jp.co.lorrovia.utils.Event2

internal class OtameshiTopMessagingAction(private val fragment: CouponFragment) : (Event2<Unit>) -> Unit {

    override fun invoke(event: Event2<Unit>) {
        fragment.logScreenEvent("otameshi_top_messaging")
    }
}
