/*
 * Holds a results flag, false unless given, together with a MagiItem.
 */
package jp.bravovel.calbeza.data.model

data class ModAgreementsModel(
    val resultsSuccess: Boolean = false,
    val magiItem: MagiItem
)
