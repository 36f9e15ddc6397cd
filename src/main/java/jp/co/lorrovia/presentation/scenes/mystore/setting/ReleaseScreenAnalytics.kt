/*
 * Supplies only a screen name, which UnregisterAction logs as a screen_view when the release
 * dialog is shown.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object ReleaseScreenAnalytics : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.SCREEN_NAME, "dialog_mystore_release")
    }
}
