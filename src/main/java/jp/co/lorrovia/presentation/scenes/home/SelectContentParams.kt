/*
 * Fills Firebase Analytics parameters with a fixed content_type and item_id for the more button.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * FirebaseAnalytics向けにcontentTypeとitemIdのパラメータを設定する。
 */
internal class SelectContentParams : (ParametersBuilder) -> Unit {
    companion object {
        /**
         * This instance holds no state, so every caller gets identical parameters.
         */
        val instance = SelectContentParams()
    }

    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "home_sporder")
        builder.param("item_id", "more_btn")
    }
}
