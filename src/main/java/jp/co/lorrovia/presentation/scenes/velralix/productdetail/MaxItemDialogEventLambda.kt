/*
 * Sets one screen name parameter on the analytics builder it receives, naming the single-item
 * maximum-quantity dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.ktx.ParametersBuilder

object MaxItemDialogEventLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(its: ParametersBuilder) {
        with(its) {
            param("screen_name", "sporder_dialog_maximum_number_single_item")
        }
    }
}
