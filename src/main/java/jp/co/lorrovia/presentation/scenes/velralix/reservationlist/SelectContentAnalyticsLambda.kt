/*
 * Builds the select_content parameters for one reservation row: a fixed content_type, plus item_id
 * set to the card name only when cardName is non-null.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import clickcollect.PointCardInfo
import com.google.firebase.analytics.ktx.ParametersBuilder

internal fun SelectContentAnalyticsLambda(item: PointCardInfo): (ParametersBuilder) -> Unit = { builder: ParametersBuilder ->
    builder.param(
        "content_type",
        "sporder_reservation_list"
    )
    item.cardName?.let {
        builder.param(
            "item_id",
            it
        )
    }
}
