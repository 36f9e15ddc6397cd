/*
 * Maps each bank kind to its two-digit, zero-padded string type code.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
* 金融機関種類（01：セブン銀行、02：ローソン銀行）
*/
enum class ChargeBankType(val type: String) {
    SEVEN("01"),
    LAWSON("02")
}
