/*
 * Analytics parameter lambda that leaves the ParametersBuilder untouched and adds no event
 * parameters.
 */
package jp.co.lorrovia.presentation.scenes

import com.google.firebase.analytics.ktx.ParametersBuilder

@Suppress("ClassName")
internal class NoOpAnalyticsParamsDefaultLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(p: ParametersBuilder) {
    }
}
