package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * カートアイコン押下パラメーター
 */
internal val cartIconParams: ParametersBuilder.() -> Unit = {
    param("content_type", "sporder_list")
    param("item_id", "cart_icon")
}
