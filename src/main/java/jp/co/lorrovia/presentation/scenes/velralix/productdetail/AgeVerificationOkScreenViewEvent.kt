/*
 * Adds the screen name for the age-verification OK dialog to an analytics parameter set. The
 * fragment logs it on resume for the verified state.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.analytics.ktx.ParametersBuilder

object AgeVerificationOkScreenViewEvent : (ParametersBuilder) -> Unit {
    override operator fun invoke(parametersBuilder: ParametersBuilder) {
        parametersBuilder.param(Param.SCREEN_NAME, "sporder_dialog_age_varification_OK")
    }
}
