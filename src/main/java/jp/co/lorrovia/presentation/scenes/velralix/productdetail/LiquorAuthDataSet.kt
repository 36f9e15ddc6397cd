package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import java.io.Serializable

/**
 * Argument of the liquor age registration screen.
 */
data class LiquorAuthDataSet(
    val mallCode: String,
    val enableBatchLiquorAge: Boolean,
) : Serializable
