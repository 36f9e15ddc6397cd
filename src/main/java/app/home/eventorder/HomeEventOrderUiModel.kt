/*
 * Carries the texts, colors, image URLs and visibility values that one event order row displays.
 */
package app.home.eventorder

import jp.co.lorrovia.presentation.view.TextColorUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * HomeEventOrderItem sets this as the layout's viewModel, makes one image item per URL, and uses
 * its hashCode as the item id.
 */
data class HomeEventOrderUiModel(
    /** タイトル */
    val title: String,
    /** 期間終了日 */
    val reserveEnd: String,
    /** ご予約文字色 */
    val reserveTextColor: TextColorUiModel,
    /** 予約期限色 */
    val reserveDateColor: TextColorUiModel,
    /** 画像URL一覧 */
    val imageUrls: List<String>,
    /** 有効期限表示のvisibility */
    val expirationVisibility: Int,
    /** 有効期限タグ */
    val expirationTag: TextUiModel?,
    /** 有効期限タグのvisibility */
    val expirationTagVisibility: Int?,
    /** 有効期限カスタムタグ */
    val expirationCustomTag: TextUiModel?,
    /** 有効期限カスタムタグのvisibility */
    val expirationCustomTagVisibility: Int?,
) {

    companion object {
    }
}
