/*
 * Replaces every stored bonus point state row and group row with the given data in two
 * delete-then-insert passes. Each term becomes a state entity by cast, and each of its statuses
 * becomes a group entity tagged with that term's campaignId.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import app.coupon.state.CouponStatus
import app.coupon.state.CouponTerm
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupDao

internal suspend fun replaceBonusPointStates(
    specialPointStateDao: SpecialPointStateDao,
    data: List<Pair<CouponTerm, List<CouponStatus>>>,
    specialPointStateGroupDao: SpecialPointStateGroupDao,
) {
    specialPointStateDao.deleteAll()
    // Each term must be a SpecialPointStateEntity at runtime, or the cast throws.
    specialPointStateDao.insertAll(ArrayList(data.map {
        it.first as SpecialPointStateEntity
    }))

    specialPointStateGroupDao.deleteAll()
    specialPointStateGroupDao.insertAll(data.map {
        val term = it.first
        // Statuses are changed in place, so a term with two statuses yields two group rows that
        // share its campaignId.
        it.second.map { couponStatus ->
            (couponStatus as SpecialPointStateGroupEntity).apply { campaignId = term.campaignId }
        }
    }.flatten())
}
