/*
 * Holds a dimension resource id, checked by @DimenRes, for the warning's top padding.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import androidx.annotation.DimenRes

data class VelraLixAlcoholWarningUiModel(@DimenRes val paddingTopDimenResId: Int) {
    companion object
}
