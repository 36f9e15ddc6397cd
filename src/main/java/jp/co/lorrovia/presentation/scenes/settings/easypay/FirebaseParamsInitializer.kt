/*
 * When invoked, adds the screen_name parameter with the value settings_easypay to an analytics
 * parameter builder.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * EasyPay設定画面用Firebaseパラメータの初期化を行う。
 */
object FirebaseParamsInitializer : (ParametersBuilder) -> Unit {

    override fun invoke(params: ParametersBuilder) {
        params.param("screen_name", "settings_easypay")
    }
}
