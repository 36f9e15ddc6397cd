/*
 * Fills the Firebase event parameters for a tap on the reservation list's help icon, using fixed
 * content_type and item_id values.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import com.google.firebase.analytics.ktx.ParametersBuilder

internal val HelpIconAnalyticsLambda: (ParametersBuilder) -> Unit =
    { builder: ParametersBuilder ->
        builder.param("content_type", "sporder_reservation_list")
        builder.param("item_id", "help_icon")
    }
