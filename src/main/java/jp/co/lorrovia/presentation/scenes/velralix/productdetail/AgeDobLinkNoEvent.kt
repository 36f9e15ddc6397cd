/*
 * Adds the date-of-birth link dialog content type and an item id of "no" to an analytics parameter
 * set.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.ktx.ParametersBuilder

object AgeDobLinkNoEvent : (ParametersBuilder) -> Unit {
    override operator fun invoke(parametersBuilder: ParametersBuilder) {
        parametersBuilder.param("content_type", "sporder_dialog_DOB_link")
        parametersBuilder.param("item_id", "no")
    }
}
