/*
 * Parameter builder action that leaves the builder untouched, so an event gets no extra
 * parameters.
 */
package jp.co.lorrovia.presentation.scenes.push

import com.google.firebase.analytics.ktx.ParametersBuilder

private class EmptyAnalyticsParamsAction: (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) = Unit
}
