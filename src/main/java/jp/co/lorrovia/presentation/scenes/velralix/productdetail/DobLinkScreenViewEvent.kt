/*
 * Adds the date-of-birth link screen name to an analytics parameter set. The fragment logs it for
 * the unverified, lock and liquor states.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.analytics.ktx.ParametersBuilder

object DobLinkScreenViewEvent : (ParametersBuilder) -> Unit {
    override operator fun invoke(parametersBuilder: ParametersBuilder) {
        parametersBuilder.param(Param.SCREEN_NAME, "sporder_dialog_DOB_link")
    }
}
