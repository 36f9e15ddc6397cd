/*
 * Supplies the fixed parameters for a reservation confirmation message tap. Unlike the other
 * top-screen analytics it takes no suffix, so one shared object serves every call.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.ktx.ParametersBuilder

private const val KEY_CONTENT_TYPE = "content_type"

private const val VALUE_CONTENT_TYPE = "sporder_top"

private const val KEY_ITEM_ID = "item_id"

private const val VALUE_ITEM_ID = "reservation_message"

/**
 * ご予約確認メッセージのアナリティクスを定義します。
 */
internal object ReservationMessageAnalytics : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) = builder.run {
        param(KEY_CONTENT_TYPE, VALUE_CONTENT_TYPE)
        param(KEY_ITEM_ID, VALUE_ITEM_ID)
    }
}
