/*
 * Fills analytics parameters for an emergency alert: a fixed content type, with the alert's title
 * as the item id.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.home.entity.Alert

// HomeFragment class body lambdas

internal class EmergencyAnalyticsLambda(private val entity: Alert) : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "emergency")
        // A null title becomes an empty string.
        builder.param("item_id", entity.title.orEmpty())
    }
}
