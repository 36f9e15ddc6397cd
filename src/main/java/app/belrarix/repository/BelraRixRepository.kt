/*
 * Declares a suspending contract to apply a coupon for one event type and to fetch event coupons
 * paired with their state.
 */
package app.belrarix.repository

import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixWithState

interface BelraRixRepository {
    suspend fun applyCoupon(eventType: BelraRix.EventType): Boolean

    suspend fun getEventCoupons(forceRefresh: Boolean): List<BelraRixWithState>
}
