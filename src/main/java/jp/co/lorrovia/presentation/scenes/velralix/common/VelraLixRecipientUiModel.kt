/*
 * Display values for the recipient block: the name and the phone number, each as TextUiModel.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixRecipientUiModel(
    val name: TextUiModel,
    val phoneNumber: TextUiModel
)
