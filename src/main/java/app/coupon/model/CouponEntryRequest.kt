package app.coupon.model

import d3.a_2
import d3.c
import jp.co.lorrovia.data.scenes.coupon.api.CouponRequest

/**
 * All four values are required non-null strings, unlike the nullable fields of CouponEntry.
 */
class CouponEntryRequest(
    @a_2
    @c("LAWSON_ID")
    private val lawsonId: String,
    @a_2
    @c("KAI_ID")
    private val kaiId: String,
    /**
     * キャンペーンID
     */
    @a_2
    @c("CAMPAIGN_ID")
    private val campaignId: String,
    @a_2
    @c("GROUP_ID")
    private val groupId: String
) : CouponRequest()
