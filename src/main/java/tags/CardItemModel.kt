package tags

import app.coupon.state.CouponEligibility
import jp.co.lorrovia.extensions.toVisibility

/**
 * Tag row of the bonus point detail screen. Each field is a View visibility value (VISIBLE or
 * GONE) for one tag; the data binding reads the fields directly.
 *
 * @property publishedReleaseCouponVisibility entry tag: the campaign can still be entered
 * @property labelVisibility selected tag: an entry state is selected for the campaign
 * @property publishedPointVisibility limited-time tag ([CouponEligibility.isLimitedTime])
 * @property publishedDayVisibility ending-soon tag ([CouponEligibility.isSoonEnding])
 */
class CardItemModel(
    @JvmField val publishedReleaseCouponVisibility: Int,
    @JvmField val labelVisibility: Int,
    @JvmField val publishedPointVisibility: Int,
    @JvmField val publishedDayVisibility: Int,
) {
    override fun equals(other: Any?): Boolean =
        this === other || other is CardItemModel &&
            publishedReleaseCouponVisibility == other.publishedReleaseCouponVisibility &&
            labelVisibility == other.labelVisibility &&
            publishedPointVisibility == other.publishedPointVisibility &&
            publishedDayVisibility == other.publishedDayVisibility

    override fun hashCode(): Int {
        var result = publishedReleaseCouponVisibility
        result = 31 * result + labelVisibility
        result = 31 * result + publishedPointVisibility
        result = 31 * result + publishedDayVisibility
        return result
    }

    companion object {
        /**
         * The two date tags are judged against the current time.
         */
        fun from(item: CouponEligibility, isEntryAvailable: Boolean, isStateSelected: Boolean): CardItemModel =
            CardItemModel(
                publishedReleaseCouponVisibility = isEntryAvailable.toVisibility(),
                labelVisibility = isStateSelected.toVisibility(),
                publishedPointVisibility = item.isLimitedTime().toVisibility(),
                publishedDayVisibility = item.isSoonEnding().toVisibility(),
            )
    }
}
