package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * クリック＆コレクト予約詳細の予約状況、受取店舗、受取日時の表示モデル
 *
 * @property statusText 予約状況 (非表示にできる)
 * @property storeText 受取店舗
 * @property dateText 受取日時
 */
class ReservationDetailModel(
    @JvmField val statusText: HideableTextUiModel,
    @JvmField val storeText: TextUiModel,
    @JvmField val dateText: TextUiModel,
)
