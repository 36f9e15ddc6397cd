package app.coupon.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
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
