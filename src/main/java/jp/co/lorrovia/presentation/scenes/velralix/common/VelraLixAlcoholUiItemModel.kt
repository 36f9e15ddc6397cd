/*
 * Holds the header and value shown by one admin-sign row, each wrapped in TextUiModel.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixAlcoholUiItemModel(
    val key: TextUiModel,
    val value: TextUiModel
) {
    constructor(key: String, value: String) : this(TextUiModel(key), TextUiModel(value))
}
