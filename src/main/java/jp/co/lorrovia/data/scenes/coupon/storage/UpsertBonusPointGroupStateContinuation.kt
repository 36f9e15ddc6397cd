/*
 * Marks one campaign and group pair with entryStatus "1". It updates the stored row if one exists
 * and inserts a new one otherwise, then returns the entity it wrote.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupDao
import java.time.OffsetDateTime

internal suspend fun upsertBonusPointGroupState(
    specialPointStateGroupDao: SpecialPointStateGroupDao,
    campaignId: String,
    groupId: String,
): SpecialPointStateGroupEntity {
    // For an existing row, a copy is written that keeps createdAt and refreshes updatedAt.
    return specialPointStateGroupDao.findByCampaignAndGroup(campaignId, groupId)?.let {
        it.copy(entryStatus = "1", updatedAt = OffsetDateTime.now()).also { updated ->
            specialPointStateGroupDao.update(updated)
        }
    } ?: SpecialPointStateGroupEntity(
        null,
        campaignId = campaignId,
        groupId = groupId,
        entryStatus = "1",
        createdAt = OffsetDateTime.now(),
        updatedAt = OffsetDateTime.now(),
    ).also {
        // Each timestamp comes from its own now() call, so the two may differ slightly.
        specialPointStateGroupDao.insertAll(listOf(it))
    }
}
