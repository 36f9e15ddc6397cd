/*
 * Pairs a style resource with the text shown in the reservation detail header.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import androidx.annotation.StyleRes
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * クリック＆コレクト予約詳細画面のヘッダーUiモデル
 *
 * @property style スタイル
 * @property description ヘッダー内情報
 */
data class VelraLixReservationDetailHeaderUiModel(@StyleRes val style: Int, val description: TextUiModel) {

    /**
     * Mixes both properties as description * 31 + style, matching the two fields the generated
     * equals compares.
     */
    override fun hashCode(): Int = description.hashCode() * 31 + style.hashCode()

    override fun toString(): String =
        "VelraLixReservationDetailHeaderUiModel(description=$description, style=$style)"

    companion object
}
