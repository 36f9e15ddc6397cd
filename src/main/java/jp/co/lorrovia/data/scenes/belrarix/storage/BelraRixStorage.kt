/*
 * Keeps event coupons and their barcode states in the local Room database, and hands API call
 * interval tracking to an IntervalChecker. Coupons and states live in two separate tables, reached
 * through belraRixDao and belraRixItemDao, and each has load, save and clear operations. Saving
 * converts domain objects to entities stamped with the current time, and loading converts them
 * back, coupons through BelraRixMapper and states inline. The save methods insert without
 * deleting, so replacing data needs a clear call first.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage

import app.config2.IntervalInfoParams
import javax.inject.Inject
import app.di.provider.IntervalChecker
import app.belrarix.repository2.BelraRixStore

import coupon3.BelraRixMapper

import java.time.OffsetDateTime

import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixEntity
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixState

class BelraRixStorage @Inject constructor(
    private val database: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker
) : BelraRixStore {

    /**
     * Both interval methods pass straight through to the checker, so the rule for when an interval
     * has passed lives there.
     */
    override fun isIntervalPassed(intervalInfo: IntervalInfoParams): Boolean = apiCallIntervalManager.isIntervalPassed(intervalInfo)

    override fun saveInterval(intervalInfo: IntervalInfoParams) = apiCallIntervalManager.recordInterval(intervalInfo)

    override suspend fun loadEventCoupons(): List<BelraRix> {
        val eventCoupons = database.belraRixDao.getAll()
        return eventCoupons.map { BelraRixMapper.toBelraRix(it) }
    }

    override suspend fun saveEventCoupons(eventCoupons: List<BelraRix>) {
        database.belraRixDao.insertAllInTransaction(eventCoupons.mapTo(ArrayList()) {
            // created and updated share the same timestamp
            val now = OffsetDateTime.now()
            BelraRixEntity(
                id = 0,
                campaignId = it.campaignId,
                tagText = it.tag,
                eventType = it.eventType?.code,
                couponName = it.couponName,
                thumbnailImage = it.thumbnailImageUrl,
                couponExplain = it.explain,
                displayStartAt = it.displayStartAt,
                displayEndAt = it.displayEndAt,
                notandum = it.notandum,
                createdAt = now,
                updatedAt = now
            )
        })
    }

    override suspend fun clearEventCoupons() {
        database.belraRixDao.deleteAll()
    }

    override suspend fun saveBelraRixStates(belraRixStates: List<BelraRixState>) {
        database.belraRixItemDao.insertAllInTransaction(belraRixStates.mapTo(ArrayList()) {
            // created and updated share the same timestamp
            val now = OffsetDateTime.now()
            // A null barcode is stored as an empty string, so a state loaded back never has a null
            // barcode even if it was saved with one.
            BelraRixStateEntity(
                id = 0,
                campaignId = it.campaignId,
                barcode = it.barcode ?: "",
                barcodeNo = it.barcodeNumber,
                issuedAt = it.issuedAt,
                createdAt = now,
                updatedAt = now
            )
        })
    }

    override suspend fun clearBelraRixStates() {
        database.belraRixItemDao.deleteAll()
    }

    override suspend fun loadBelraRixStates(): List<BelraRixState> {
        val eventCoupons = database.belraRixItemDao.getAll()
        return eventCoupons.map {
            BelraRixState(it.campaignId, it.barcode, it.barcodeNo, it.issuedAt)
        }
    }
}
