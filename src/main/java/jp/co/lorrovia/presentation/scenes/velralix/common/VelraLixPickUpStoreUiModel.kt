/*
 * Display values for the pick-up store block: store name, collection date and time, registration
 * text and admin sign visibility.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import android.view.View
import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixPickUpStoreUiModel(
    val storeName: TextUiModel,
    val collectDatetime: TextUiModel,
    val myStoreRegistration: HideableTextUiModel = HideableTextUiModel(""),
    val adminSignVisibility: Int = View.GONE
) {
    companion object
}
