/*
 * Stateless singleton that supplies the select_content parameters for the register button: the
 * settings_mystore content type and a fixed item id.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object RegistButtonAnalytics : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "settings_mystore")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "mystore_regist_btn")
    }
}
