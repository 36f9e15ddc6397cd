/*
 * Holds one time slot row's display values. hashCode uses only time, while the generated equals
 * still compares all six fields.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixCartFormTimeUiModel(
    @DrawableRes val backgroundResId: Int,
    val imgOutOfStockVisibility: Int,
    val time: TextUiModel,
    @StyleRes val timeStyleResId: Int,
    @StyleRes val timeUnitStyleResId: Int,
    val imgCheckedVisibility: Int
) {
    override fun hashCode(): Int = time.hashCode()

    companion object {}
}
