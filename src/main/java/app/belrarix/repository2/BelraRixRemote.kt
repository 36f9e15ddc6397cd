package app.belrarix.repository2

import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixState
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken

/**
 * Network side of event coupons; both calls may return null.
 */
interface BelraRixRemote {
    suspend fun getEventCoupons(): List<BelraRix>?

    /**
     * The receipt states of the given campaigns; campaignIdListCount is the number of ids sent.
     */
    suspend fun callEventCouponsApi(token: EldaRioToken, campaignIdListCount: Int, campaignIds: ArrayList<String>): List<BelraRixState>
}
