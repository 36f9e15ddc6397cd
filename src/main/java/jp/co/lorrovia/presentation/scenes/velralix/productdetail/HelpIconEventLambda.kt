/*
 * Fills an analytics parameter builder with the same content type as the cart icon event and a
 * help icon item id.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.ktx.ParametersBuilder

object HelpIconEventLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(its: ParametersBuilder) {
        with(its) {
            param("content_type", "sporder_detail")
            param("item_id", "help_icon")
        }
    }
}
