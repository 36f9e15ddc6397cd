/*
 * Display data for one payment app option: its name text, thumbnail URL and default checked state.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixCartFormPaymentMethodAppUiModel(
    val appName: TextUiModel,
    val thumbnailUrl: String,
    val isCheckedByDefault: Boolean,
)
