package jp.co.lorrovia.presentation.scenes.velralix.top

import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * C&Cイベント予約のUIを表現します。
 *
 * @property thumbnailUrl サムネイルのURL
 * @property title サムネイルの下に表示される文言
 * @property reservationPeriod 受付期間
 * @property pickUpPeriod 受取り期間
 * @property beforeTagVisibility 前予約タグの表示状態
 * @property afterTagVisibility 後予約タグの表示状態
 * @property reservationEnabled 受け付け中かどうか
 */
data class VelraLixTopGroupUiModel(
    val thumbnailUrl: String,
    val title: TextUiModel,
    val reservationPeriod: TextUiModel,
    val pickUpPeriod: TextUiModel,
    val beforeTagVisibility: Int,
    val afterTagVisibility: Int,
    val reservationEnabled: Boolean
) {
    /**
     * This companion is empty so that extensions can be declared on
     * VelraLixTopGroupUiModel.Companion. The data class equality covers every field.
     */
    companion object
}
