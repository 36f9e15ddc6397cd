package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * ヘルプアイコンパラメーター
 */
internal val helpIconParams: ParametersBuilder.() -> Unit = {
    param("content_type", "sporder_list")
    param("item_id", "help_icon")
}
