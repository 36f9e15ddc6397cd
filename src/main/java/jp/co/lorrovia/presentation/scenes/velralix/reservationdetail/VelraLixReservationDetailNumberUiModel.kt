package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * クリック＆コレクト予約詳細画面の予約番号、日時の情報モデル
 *
 * @property reservationNumber 予約番号
 * @property reservedDate 予約日
 * @property canceledDate キャンセル日
 */
data class VelraLixReservationDetailNumberUiModel(
    val reservationNumber: TextUiModel,
    val reservedDate: TextUiModel,
    val canceledDate: HideableTextUiModel
) {
    /**
     * Empty companion object, so extension members can be declared on it.
     */
    companion object
}
