package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.ktx.ParametersBuilder

/** Parameters of the impression logged when the detail shows the cart icon button (BindableItemListener). */
object BindableItemImpressionEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "sporder_detail")
        builder.param("item_id", "cart_icon")
    }
}

/** Parameters of the impression logged when the detail shows neither button nor icon (ImpressionOnlyListener). */
object ImpressionOnlyItemImpressionEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "sporder_detail")
        builder.param("item_id", "stock_btn")
    }
}
