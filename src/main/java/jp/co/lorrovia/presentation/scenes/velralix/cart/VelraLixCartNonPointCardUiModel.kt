package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * クリック＆コレクトカートのポイントカード未登録時のポイント表示用のUIモデル。
 *
 * @param totalBonusPoint 表示用のポイント情報。
 * @param visibility 表示有無。
 */
data class VelraLixCartNonPointCardUiModel(
    val totalBonusPoint: TextUiModel,
    val visibility: Int,
) {

    /** ポイント数から生成する。ポイント数が0以下の場合は非表示。 */
    constructor(totalBonusPoint: Long) : this(
        TextUiModel(
            R.string.click_and_collect_cart_non_point_card_format,
            totalBonusPoint,
        ),
        (totalBonusPoint > 0).toVisibility(),
    )
}
