/*
 * Pairs a campaign id with one filter tag. Equality and hashing cover both values, so duplicate
 * pairs collapse in sets and maps.
 */
package app.coupon.state

/**
 * 絞り込み情報タグ
 */
class CouponFilterTag(
    val campaignId: String,
    val tag: String
) {
    override fun equals(other: Any?) = this === other || other is app.coupon.state.CouponFilterTag && campaignId == other.campaignId && tag == other.tag

    override fun hashCode() = (31 * campaignId.hashCode() + tag.hashCode())

    override fun toString(): String {
        return "CouponFilterTag(campaignId=$campaignId, tag=$tag)"
    }
}
