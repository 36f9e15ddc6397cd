/*
 * Adds a single fixed item id parameter to the analytics builder passed in. It sets no content
 * type.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.ktx.ParametersBuilder

object DobNotSetEventLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(its: ParametersBuilder) {
        with(its) {
            param("item_id", "DOB_notset_btn")
        }
    }
}
