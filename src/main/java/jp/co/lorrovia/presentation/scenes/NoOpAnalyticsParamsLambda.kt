/*
 * Analytics parameter lambda that leaves the given ParametersBuilder empty.
 */
package jp.co.lorrovia.presentation.scenes

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class NoOpAnalyticsParamsLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(p: ParametersBuilder) {
    }
}
