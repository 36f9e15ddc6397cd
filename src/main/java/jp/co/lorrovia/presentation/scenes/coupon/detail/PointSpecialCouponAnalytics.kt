package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/** analytics用FirebaseイベントBuilder: My Box icon of the point special coupon detail. */
internal object PointSpecialCouponMyboxClickEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        param("content_type", "coupon_detail_special_otameshi")
        param("item_id", "mybox_icon")
    }
}

/** analytics用FirebaseイベントBuilder: the coupon was kept in My Box from the point special coupon detail. */
internal class PointSpecialCouponSelectEvent(private val couponName: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        param("content_type", "coupon_detail_special_otameshi")
        param("item_id", "clip_icon")
        param("coupon_name", couponName)
    }
}
