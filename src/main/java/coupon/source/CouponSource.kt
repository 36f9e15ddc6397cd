/*
 * Coupon source contract: a synchronous cached LotteryState read, plus suspend fetches of one
 * coupon and a TimedValue list, both declaring CouponException.
 */
package coupon.source

import app.error.CouponException
import app.lottery.LotteryState
import app.lottery.TimedValue

interface CouponSource {

    fun getCachedCoupon(): LotteryState?
    @Throws(CouponException::class)
    suspend fun fetchCoupon(): LotteryState?
    @Throws(CouponException::class)
    suspend fun fetchCouponList(): List<TimedValue>?
}
