package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * 酒類販売管理者リンクパラメーター
 */
internal val liquorManageLinkParams: ParametersBuilder.() -> Unit = {
    param("content_type", "sporder_list")
    param("item_id", "liquor_manage_link")
}
