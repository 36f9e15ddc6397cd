/*
 * Sets one screen name parameter on the analytics builder it receives, naming the close dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.firebase.analytics.ktx.ParametersBuilder

object CloseDialogEventLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(its: ParametersBuilder) {
        with(its) {
            param("screen_name", "sporder_dialog_close")
        }
    }
}
