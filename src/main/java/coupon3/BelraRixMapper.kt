/*
 * Converts a stored BelraRixEntity into the domain BelraRix, copying most fields one to one under
 * new names where they differ.
 */
package coupon3

import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixEntity
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix

object BelraRixMapper {

    /**
     * A null entity eventType stays null instead of reaching fromCode; tagText, thumbnailImage and
     * couponExplain become tag, thumbnailImageUrl and explain.
     */
    fun toBelraRix(entity: BelraRixEntity): BelraRix {
        return BelraRix(
            campaignId = entity.campaignId,
            tag = entity.tagText,
            eventType = entity.eventType?.let { BelraRix.EventType.fromCode(it) },
            couponName = entity.couponName,
            thumbnailImageUrl = entity.thumbnailImage,
            explain = entity.couponExplain,
            displayStartAt = entity.displayStartAt,
            displayEndAt = entity.displayEndAt,
            notandum = entity.notandum
        )
    }
}
