/*
 * Local storage contract for event coupons (BelraRix) and their receipt states (BelraRixState).
 * Each list has save, load and clear operations, and the loads may return null. It also records
 * and checks intervals keyed by IntervalInfoParams.
 */
package app.belrarix.repository2

import app.config2.IntervalInfoParams
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixState

interface BelraRixStore {
    fun saveInterval(params: IntervalInfoParams)

    suspend fun saveEventCoupons(couponList: List<BelraRix>)

    suspend fun clearEventCoupons()

    suspend fun saveBelraRixStates(states: List<BelraRixState>)

    suspend fun loadEventCoupons(): List<BelraRix>?

    suspend fun clearBelraRixStates()

    suspend fun loadBelraRixStates(): List<BelraRixState>?

    fun isIntervalPassed(params: IntervalInfoParams): Boolean
}
