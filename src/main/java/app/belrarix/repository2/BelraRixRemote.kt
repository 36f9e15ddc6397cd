package app.belrarix.repository2

import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken

/**
 * Network side of event coupons; both calls may return null.
 */
interface BelraRixRemote {
    suspend fun getEventCoupons(): List<BelraRix>?

    suspend fun callEventCouponsApi(token: EldaRioToken, customerId: Int, beaconIds: ArrayList<*>): Any?
}
