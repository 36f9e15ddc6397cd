/*
 * Sets one screen name parameter on the analytics builder it receives, naming the maximum-price
 * dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.ktx.ParametersBuilder

object MaxPriceDialogEventLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(its: ParametersBuilder) {
        with(its) {
            param("screen_name", "sporder_dialog_maximum_price")
        }
    }
}
