/*
 * Carries a charge result: an item, a Codeisyif response part and a success flag that defaults to
 * false.
 */
package jp.bravovel.calbeza.data.model

import jp.bravovel.calbeza.data.source.remote.api.response.Codeisyif

data class SevenChargeModel(
    val magiItem: MagiItem? = null,
    val codeisyif: Codeisyif? = null,
    val resultsSuccess: Boolean = false,
)
