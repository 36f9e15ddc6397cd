/*
 * Adds one fixed item id parameter for the under-20 button to the analytics builder it receives.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.ktx.ParametersBuilder

object Under20EventLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(its: ParametersBuilder) {
        with(its) {
            param("item_id", "under20_btn")
        }
    }
}
