/*
 * Sets one screen name parameter for the dialog screen view. The tax rate dialog sends it on every
 * resume.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.firebase.analytics.ktx.ParametersBuilder

object ResumeScreenEventLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(its: ParametersBuilder) {
        with(its) {
            param("screen_name", "sporder_dialog")
        }
    }
}
