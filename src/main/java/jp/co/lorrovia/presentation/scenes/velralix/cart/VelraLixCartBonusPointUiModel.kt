/*
 * Builds display values for the cart's bonus point row from a point total, card type and optional
 * text, choosing a colour per card type and which parts show.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixCartBonusPointUiModel(
    val totalBonusPoint: TextUiModel,
    val pointColorResId: Int,
    val visibility: Int,
    val bonusPointText: String?,
    val bonuspointTextVisibility: Int
) {
    /**
     * Both visibilities need totalPoint > 0; the text row also needs non-empty text, e.g. 30 with
     * "" hides only the text, and 0 hides both.
     */
    constructor(
        totalPoint: Long,
        pointCardType: PointCardType,
        bonusPointText: String?,
    ) : this(
        totalBonusPoint = TextUiModel(R.string.click_and_collect_cart_bonus_point_format, totalPoint),
        pointColorResId = when (pointCardType) {
            // Any card type other than PONTA or D_POINT throws IllegalStateException, so callers
            // must pass one of those two.
            PointCardType.PONTA -> R.color.ponta
            PointCardType.D_POINT -> R.color.dPoint
            else -> throw IllegalStateException()
        },
        visibility = (totalPoint > 0).toVisibility(),
        bonusPointText = bonusPointText,
        bonuspointTextVisibility = (totalPoint > 0).and(bonusPointText.isNullOrEmpty().not()).toVisibility(),
    )
}
