/*
 * Analytics parameter lambda that adds nothing to the given ParametersBuilder.
 */
package jp.co.lorrovia.presentation.scenes

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class NoOpAnalyticsParamsFallbackLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(p: ParametersBuilder) {
    }
}
