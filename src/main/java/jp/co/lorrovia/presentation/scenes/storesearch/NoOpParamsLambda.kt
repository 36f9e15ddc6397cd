/*
 * Holds an analytics parameters callback that adds no parameters and returns Unit.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * パラメータを何も設定しない処理。
 */
private object NoOpParamsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(parametersBuilder: ParametersBuilder) = Unit
}
