package jp.co.lorrovia.presentation.scenes.velralix.productlist

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * ポイントカード遷移リンクParams
 */
internal val pointCardLinkParams: ParametersBuilder.() -> Unit = {
    param("content_type", "sporder_list")
    param("item_id", "pointcard_link")
}
