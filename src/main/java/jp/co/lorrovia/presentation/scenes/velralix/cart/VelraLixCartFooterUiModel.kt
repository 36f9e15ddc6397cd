/*
 * Holds the footer's state: whether the submit button is enabled, and an Int visibility value for
 * the alcohol warning.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

data class VelraLixCartFooterUiModel(
    val isEnableSubmitButton: Boolean,
    val alcoholWarningVisibility: Int
)
