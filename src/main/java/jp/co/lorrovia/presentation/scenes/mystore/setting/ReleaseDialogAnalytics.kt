/*
 * Supplies the select_content parameters that ResultListener logs after the release dialog is
 * confirmed, under the dialog's own content type.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object ReleaseDialogAnalytics : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "dialog_mystore_release")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "OK")
    }
}
