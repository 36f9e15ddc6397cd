/*
 * Holds one group row's display flags, button model and visibility, its CouponSelection, and a
 * click callback that receives a selection.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import app.coupon.state.CouponSelection
import jp.co.lorrovia.presentation.view.ButtonUiModel

data class BonusPointGroupItemUiModel(
    val nameAndDescriptionEnabled: Boolean,
    val buttonModel: ButtonUiModel,
    val buttonVisibility: Int,
    val groupItem: CouponSelection,
    val onClick: (item: CouponSelection) -> Unit,
) {
    companion object
}
